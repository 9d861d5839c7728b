package com.ironsource.mediationsdk.model;

/**
 * Stand-in for the ironSource ad SDK's placement (an ad service that can't be had here).
 */
public class Placement {
    /**
     * Unlike the SDK's placement, this one carries no reward name or amount.
     */
    private final String placementName;

    public Placement(String placementName) {
        this.placementName = placementName;
    }

    @Override
    public String toString() {
        return "placement name: " + placementName;
    }
}
