/*
 * Classifies the device as CTV or MOBILE from the UI mode type of the system-wide configuration,
 * not the app's own.
 */
package com.iab.omid.library.applovin.utils;

import android.content.res.Configuration;
import android.content.res.Resources;

import com.iab.omid.library.applovin.adsession.DeviceCategory;

/**
 * Tells the category of the device the session runs on.
 */
public final class ApiKey {

    public static DeviceCategory getDeviceCategory() {
        // The mask drops the night-mode bits and keeps only the type bits.
        final int uiMode = Resources.getSystem().getConfiguration().uiMode & Configuration.UI_MODE_TYPE_MASK;
        return uiMode == Configuration.UI_MODE_TYPE_TELEVISION ? DeviceCategory.CTV : DeviceCategory.MOBILE;
    }
}
