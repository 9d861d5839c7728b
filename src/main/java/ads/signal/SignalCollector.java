/*
 * Generates a query-info signal for each interstitial and rewarded ad unit and hands the collected
 * signals to a callback as one JSON string. collectSignals enters the batch once per unit before
 * requesting it, then registers a SignalsDispatcher that runs when the batch is done. Each request
 * stores a SignalEntry in the SignalStore under its ad unit id and passes a SignalQueryCallback
 * that fills that entry. The dispatcher reads every entry in the store, and the store and signal
 * map are static, so all instances share them.
 */
package ads.signal;

import android.content.Context;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.query.QueryInfo;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import ads.signal.adapter.base.common.SignalRequestBatch;
import ads.signal.adapter.base.common.listeners.SignalCallback;
import ads.signal.adapter.base.common.listeners.SignalProvider;

public class SignalCollector implements SignalProvider {

  /**
   * Rebuilt from scratch on each dispatch, so it holds only the result of the latest run.
   */
  private static Map<String, String> cachedSignals;
  /**
   * Static, so each new SignalCollector replaces the store used by every instance and by pending
   * dispatchers.
   */
  private static  SignalStore store;

  public SignalCollector(SignalStore store) {
    SignalCollector.store = store;
  }

  private void requestSignal(Context context, String adUnitId, AdFormat adFormat, SignalRequestBatch signalBatch) {
    AdRequest adRequest = new AdRequest.Builder().build();

    SignalEntry signalEntry = new SignalEntry(adUnitId);
    SignalQueryCallback cb = new SignalQueryCallback(signalEntry, signalBatch);
    // The entry is registered before the asynchronous generate call, so it is already in the store
    // when its callback fills it in.
    store.putEntry(adUnitId, signalEntry);
    QueryInfo.generate(context, adFormat, adRequest, cb);
  }

  @Override
  public void collectSignals(Context ctx, String[] interstitialAdUnits, String[] rewardAdUnits, SignalCallback callback) {
    SignalRequestBatch batch = new SignalRequestBatch();

    for (String adUnit : interstitialAdUnits) {
      // The batch count goes up before the request starts, so a fast callback cannot let the batch
      // finish while units are still queued.
      batch.enter();
      requestSignal(ctx, adUnit, AdFormat.INTERSTITIAL, batch);
    }

    for (String adUnit : rewardAdUnits) {
      batch.enter();
      requestSignal(ctx, adUnit, AdFormat.REWARDED, batch);
    }

    batch.runWhenDone(new SignalsDispatcher(callback));
  }

  private class SignalsDispatcher implements Runnable {
    private SignalCallback callback;

    public SignalsDispatcher(SignalCallback cb) {
      this.callback = cb;
    }

    @Override
    public void run() {

      cachedSignals = new HashMap<>();
      String error = null;

      // Maps ad unit id to signal for every stored entry; if several entries carry errors, only
      // the last one met in map order is kept.
      for(Map.Entry<String, SignalEntry> e : store.getEntries().entrySet()){
        SignalEntry entry = e.getValue();
        cachedSignals.put(entry.getAdUnitId(), entry.getSignal());
        if (entry.getErrorMessage() != null) {
          error = entry.getErrorMessage();
        }
      }

      if (cachedSignals.size() > 0) {
        JSONObject obj = new JSONObject(cachedSignals);

        this.callback.onSignalsCollected(obj.toString());
        return;
      }

      // With no entries at all, an empty string is reported as a successful collection.
      if (error == null) {
        this.callback.onSignalsCollected("");
        return;
      }
      this.callback.onSignalsCollectionFailed(error);
    }
  }

}
