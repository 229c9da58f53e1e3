/*
 * When a connectivity broadcast with the matching action arrives and there is no connected active
 * network, sets StorageViewModel's isNotificationsEnabled flag to true, which WifiActivity
 * observes in order to leave for its result page.
 */
package com.ixratec.skyclean.sky.at.wifi

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import app.prefs.StorageViewModel
import app.strings.StringTable

public class NetworkConnectChangedReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (context != null && intent != null && intent.action == StringTable.decode("", "")) {
            StringTable.decode("", "")
            val cm = context.getSystemService(StringTable.decode("", "")) as ConnectivityManager
            val activeNetworkInfo = cm.activeNetworkInfo
            // A null active network info counts as disconnected, the same as one that reports not
            // connected.
            if (activeNetworkInfo == null || !activeNetworkInfo.isConnected) {
                StorageViewModel.get.isNotificationsEnabled.value = true
            }
        }
    }
}
