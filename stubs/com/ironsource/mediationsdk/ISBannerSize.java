package com.ironsource.mediationsdk;

/**
 * Stand-in for the ironSource ad SDK's banner size (an ad service that can't be had here), in dp.
 */
public class ISBannerSize {
    public static final ISBannerSize BANNER = new ISBannerSize(320, 50);

    final int width;
    final int height;

    ISBannerSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
