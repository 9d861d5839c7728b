/*
 * Records one query answer, success or failure, in its SignalEntry, then counts it off the
 * SignalRequestBatch. The write comes before leave, so a runnable that the last leave triggers
 * already sees this entry filled. Each callback instance serves one request and one entry.
 */
package ads.signal;

import com.google.android.gms.ads.query.QueryInfo;
import com.google.android.gms.ads.query.QueryInfoGenerationCallback;

import ads.signal.adapter.base.common.SignalRequestBatch;

/**
 * Stores one request's answer in its entry, then leaves the batch.
 */
public class SignalQueryCallback extends QueryInfoGenerationCallback {
  private final SignalEntry entry;
  private final SignalRequestBatch batch;

  public SignalQueryCallback(SignalEntry entry, SignalRequestBatch batch) {
    this.entry = entry;
    this.batch = batch;
  }

  @Override
  public void onSuccess(QueryInfo queryInfo) {
    entry.setSignal(queryInfo.getQuery());
    batch.leave();
  }

  @Override
  public void onFailure(String errorMessage) {
    entry.setErrorMessage(errorMessage);
    batch.leave();
  }
}
