package com.applovin.impl.ad;

/**
 * Holds the kinds a setting of the ad package picks from by ordinal.
 */
public class n_2 {

    public enum a_2 {
        a, b, c
    }
}
