// Stands in for the Pangle SDK's network change watcher (com.bytedance.sdk.component.utils), not in the project: what
// it tells a listener when the device's connectivity changes (the broadcast and whether a network is connected).
package com.bytedance.sdk.component.utils;

import android.content.Context;
import android.content.Intent;

public class NetworkChangeWatcher {

    public interface Listener {

        void onNetworkChanged(Context context, Intent intent, boolean connected);
    }
}
