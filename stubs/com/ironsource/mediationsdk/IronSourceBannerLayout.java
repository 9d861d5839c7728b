package com.ironsource.mediationsdk;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ironsource.mediationsdk.sdk.BannerListener;

/**
 * Stand-in for the ironSource ad SDK's banner view (an ad service that can't be had here). It stays
 * hidden until it loads, and a loaded banner shows a plain placeholder where the ad would be.
 */
public class IronSourceBannerLayout extends FrameLayout {
    private final ISBannerSize size;
    private BannerListener bannerListener;
    private boolean destroyed;

    IronSourceBannerLayout(Activity activity, ISBannerSize size) {
        super(activity);
        this.size = size;
        setVisibility(INVISIBLE);
    }

    public void setBannerListener(BannerListener listener) {
        bannerListener = listener;
    }

    void load() {
        if (destroyed) {
            return;
        }
        if (getChildCount() == 0) {
            TextView ad = new TextView(getContext());
            ad.setText("Ad");
            ad.setGravity(Gravity.CENTER);
            ad.setTextColor(Color.WHITE);
            ad.setBackgroundColor(Color.DKGRAY);
            float density = getResources().getDisplayMetrics().density;
            addView(ad, new LayoutParams((int) (size.width * density), (int) (size.height * density),
                    Gravity.CENTER_HORIZONTAL));
        }
        if (bannerListener != null) {
            bannerListener.onBannerAdLoaded();
        }
    }

    void destroy() {
        destroyed = true;
        removeAllViews();
    }
}
