package com.iab.omid.library.applovin.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.iab.omid.library.applovin.adsession.DeviceCategory;
import com.iab.omid.library.applovin.adsession.OutputDeviceStatus;

public class OutputDeviceTracker {
    private static OutputDeviceStatus status = OutputDeviceStatus.UNKNOWN;

    /**
     * Retrieves the current status of the connected output device.
     *
     * @return The current OutputDeviceStatus of the connected output device.
     */
    public static OutputDeviceStatus getOutputDeviceStatus() {
        return (ApiKey.getDeviceCategory()!= DeviceCategory.CTV
                ? OutputDeviceStatus.UNKNOWN
                : status);
    }

    /**
     * Sets the current status of the connected output device.
     *
     * @return The updated OutputDeviceStatus of the connected output device.
     */
    public static OutputDeviceStatus setOutputDeviceStatus(OutputDeviceStatus status) {
        OutputDeviceTracker.status = status;
        return OutputDeviceTracker.status;
    }

    /**
     * Registers a broadcast receiver to listen for changes in the output device status.
     *
     * @param ctx The context to register the receiver.
     */
    public static void registerStatusReceiver(Context ctx) {
        IntentFilter intentFilter = (IntentFilter) new IntentFilter(StringTable.StringDecoder
                .decode("", ""));
        ctx.registerReceiver(new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                if (StringTable.StringDecoder.decode("", "").equals(intent.getAction())) {
                    int state = intent.getIntExtra(StringTable.StringDecoder
                            .decode("", ""), -1);

                    // Any other state leaves the stored status unchanged
                    switch (state) {
                        case 0:
                            setOutputDeviceStatus(OutputDeviceStatus.NOT_DETECTED);
                            break;
                        case 1:
                            setOutputDeviceStatus(OutputDeviceStatus.UNKNOWN);
                            break;
                    }
                }
            }
        }, intentFilter);
    }
}
