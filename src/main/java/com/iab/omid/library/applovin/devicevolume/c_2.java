package com.iab.omid.library.applovin.devicevolume;

/**
 * Told of each normalized volume change.
 */
public interface c_2 {

    void a(float volume);
}
