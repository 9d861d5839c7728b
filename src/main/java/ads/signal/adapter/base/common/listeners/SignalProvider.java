/*
 * Collects signals for interstitial and rewarded ad units and reports through the callback.
 */
package ads.signal.adapter.base.common.listeners;

import android.content.Context;

public interface SignalProvider {
  void collectSignals(Context context, String[] interstitialAdUnits, String[] rewardAdUnits, SignalCallback callback);
}
