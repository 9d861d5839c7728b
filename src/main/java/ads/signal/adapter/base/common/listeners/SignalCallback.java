/*
 * Receives the collected signals as one string, or a failure message.
 */
package ads.signal.adapter.base.common.listeners;

public interface SignalCallback {
  void onSignalsCollected(String signals);

  void onSignalsCollectionFailed(String errorMessage);
}
