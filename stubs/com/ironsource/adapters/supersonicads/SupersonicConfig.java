package com.ironsource.adapters.supersonicads;

/**
 * Stand-in for the ironSource ad SDK's adapter settings (an ad service that can't be had here).
 */
public class SupersonicConfig {
    private static final SupersonicConfig CONFIG = new SupersonicConfig();
    private boolean clientSideCallbacks;

    public static SupersonicConfig getConfigObj() {
        return CONFIG;
    }

    public void setClientSideCallbacks(boolean enabled) {
        clientSideCallbacks = enabled;
    }
}
