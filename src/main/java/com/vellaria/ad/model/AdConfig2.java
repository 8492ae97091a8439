/*
 * Pairs a placement name with the holder of its unit id. All fields are public and null until set.
 */
package com.vellaria.ad.model;

/**
 * One placement of an AdConfig: the placement name and its ad unit.
 */
public class AdConfig2 {
    public String placement;
    public Placement adUnit;

    /**
     * The ad unit serving a placement.
     */
    public static class Placement {
        public String unitId;
    }
}
