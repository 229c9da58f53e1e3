/*
 * Checks that the manifest registers NetworkConnectChangedReceiver for the connectivity broadcast.
 * It then calls the receiver directly with no active network and expects the notifications flag in
 * StorageViewModel to be set to true. The flag is set back to false after the check.
 */
package com.ixratec.skyclean.sky.at.wifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import app.prefs.StorageViewModel;
import app.strings.StringTable;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NetworkConnectChangedReceiverTest {
    @Test
    public void lostConnectionAsksTheSpeedTestForItsResult() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(NetworkConnectChangedReceiver.class.getName(), app.getPackageManager()
                .queryBroadcastReceivers(new Intent(ConnectivityManager.CONNECTIVITY_ACTION), 0).get(0).activityInfo.name);
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        // the service and action names are hidden strings: here they stand as the helper gives them
        shadowOf(app).setSystemService(StringTable.decode("", ""), connectivity);
        // A null active network is what makes the broadcast count as a lost connection.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        new NetworkConnectChangedReceiver().onReceive(app, new Intent(StringTable.decode("", "")));
        assertTrue(StorageViewModel.Companion.getGet().isNotificationsEnabled().getValue());
        StorageViewModel.Companion.getGet().isNotificationsEnabled().setValue(false);
    }
}
