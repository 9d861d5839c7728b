/*
 * Entries live in a ConcurrentHashMap, so a repeated id replaces the earlier entry, and getEntries
 * returns the live map itself.
 */
package ads.signal;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The signal entries, keyed by ad unit id.
 */
public class SignalStore {
  private final Map<String, SignalEntry> entries = new ConcurrentHashMap<>();

  public void putEntry(String adUnitId, SignalEntry entry) {
    entries.put(adUnitId, entry);
  }

  public Map<String, SignalEntry> getEntries() {
    return entries;
  }
}
