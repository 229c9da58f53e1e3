/*
 * Opens the dashboard and nearby screens on Robolectric with arranged device state. Storage sizes
 * come through ShadowStatFs, all-files access through AppOpsManager modes, and VPN, ad and clean
 * state through app singletons. Each test then checks the text, badges, dialogs or screen starts
 * that follow. Starts are read through nextScreen, which first lets one second of main-looper time
 * pass. Several tests call it once right after opening, so that their later checks see only the
 * start a click caused. Singletons a test changes are reset in finally blocks, and preferences and
 * the deleting flag are reset before each test.
 */
package com.ixratec.skyclean.normal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.ixratec.skyclean.R;
import com.ixratec.skyclean.sky.control.MiddleActivity;

import app.ads.AdManager;
import app.ads2.AdLoader;
import app.binding.CancelDialogBaseBinding;
import app.binding.TextImageTextLayoutBinding;
import app.prefs.PreferenceHelper;
import app.prefs.StorageViewModel;
import app.state.AppState;
import app.vpn.ui.VpnFlags;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.time.Duration;

// The dashboard as ZeroActivity opens it: storage figures, the tiles' routes and the back key.
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {
    // every hidden preference key reads alike here, so each test starts from empty preferences
    @Before
    public void clearPreferences() {
        // commit writes synchronously, so the cleared preferences are in place before any activity
        // in the test reads them.
        PreferenceHelper.INSTANCE.getPreferences().edit().clear().commit();
        // and from the clean timer's flag as a new process holds it (an earlier test's dashboard set it)
        StorageViewModel.Companion.getGet().isDeleting().setValue(false);
    }

    private static Activity open(String name) throws Exception {
        // setup runs create, start, resume and makes the activity visible, so the work done while
        // it opens has run when this returns.
        return Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), new Intent()).setup().get();
    }

    private static String nextScreen() {
        // One second of main-looper time runs posted and delayed tasks, such as a click's
        // follow-up, before the queue is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Takes only the oldest recorded start, so a second start waits for the next call; returns
        // null when nothing was started.
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void showsUsedAndTotalStorageOfTheDeviceAndTheShare() throws Exception {
        // 8 GiB in 4 KiB blocks, half of them free
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 2097152, 1048576, 1048576);
        Activity main = open("com.ixratec.skyclean.normal.MainActivity");
        // Figures are in GiB to one decimal. 2097152 blocks of 4096 bytes make 8.0 total, and used
        // is total minus free, 1048576 blocks or 4.0.
        assertEquals("8.0", ((TextView) main.findViewById(R.id.all)).getText().toString());
        // 4.0 is both the used and the free half here.
        assertEquals("4.0", ((TextView) main.findViewById(R.id.one)).getText().toString());
        // Used over total, 4.0 / 8.0, shows as 50%.
        assertEquals("50%", ((TextView) main.findViewById(R.id.three)).getText().toString());
    }

    @Test
    public void backKeySendsTheTaskBack() throws Exception {
        // Any non-zero sizes do where the figures are not checked: 100 blocks, 50 of them free.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100, 50, 50);
        Activity main = open("com.ixratec.skyclean.normal.MainActivity");
        // onKeyDown must report the back key as handled, and the shadow must have recorded
        // moveTaskToBack.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(shadowOf(main).isTaskMovedToBack());
    }

    @Test
    public void tilesOpenTheirScreens() throws Exception {
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100, 50, 50);
        Activity main = open("com.ixratec.skyclean.normal.MainActivity");
        // Takes the start made while the dashboard opened out of the queue, so each check below
        // sees only its own click's start.
        nextScreen();
        // the connectivity service under its hidden name, which reads as ""
        shadowOf(RuntimeEnvironment.getApplication()).setSystemService("",
                RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class));
        // Each click is followed by nextScreen, which runs the click's posted work and consumes
        // its start.
        main.findViewById(R.id.networkTestView).performClick();
        assertEquals("com.ixratec.skyclean.sky.control.ControlActivity", nextScreen());
        main.findViewById(R.id.vpnView).performClick();
        assertEquals("com.ixratec.skyclean.sky.at.vpn.VpnActivity", nextScreen());
        main.findViewById(R.id.more).performClick();
        assertEquals("com.ixratec.skyclean.normal.InfoActivity", nextScreen());
        main.findViewById(R.id.widget).performClick();
        assertEquals("com.ixratec.skyclean.sky.at.normal.widget.WidgetActivity", nextScreen());
        ((MainActivity) main).getBinding().getToolButton().performClick();
        // The tool and device buttons lead to ControlActivity just as the network tile does.
        assertEquals("com.ixratec.skyclean.sky.control.ControlActivity", nextScreen());
        ((MainActivity) main).getBinding().getDeviceButton().performClick();
        assertEquals("com.ixratec.skyclean.sky.control.ControlActivity", nextScreen());
    }

    private static void allFilesAccess(int mode) {
        // Adds an external storage dir named sdcard and sets this app's MANAGE_EXTERNAL_STORAGE
        // app-op to mode. MODE_ALLOWED grants all-files access and MODE_ERRORED denies it.
        android.app.Application app = RuntimeEnvironment.getApplication();
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("sdcard");
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), mode);
    }

    @Test
    public void mediaTileAsksForStorageAccessThenPlaysTheEffectAndOpensItsScan() throws Exception {
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100, 50, 50);
        // Access is denied at first, so the media tile shows the permission dialog instead of
        // moving on.
        allFilesAccess(AppOpsManager.MODE_ERRORED);
        MainActivity main = (MainActivity) open("com.ixratec.skyclean.normal.MainActivity");
        nextScreen();
        main.getBinding().getPictureImage().performClick();
        // the permission dialog; its action asks the system for all-files access (request 1993)
        ((TextImageTextLayoutBinding) main.getInterstitialDialog().getBinding()).actionText.performClick();
        // Tapping the action closes the dialog and leaves the activity's dialog field null.
        assertNull(main.getInterstitialDialog());
        // The system request started for a result, kept so it can be answered below.
        Intent request = shadowOf(main).getNextStartedActivityForResult().intent;
        // Access is granted before the result arrives, so the check made on the result sees it
        // allowed.
        allFilesAccess(AppOpsManager.MODE_ALLOWED);
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, null);
        // Within the second that nextScreen waits, the tile's follow-up ends with ControlActivity
        // started.
        assertEquals("com.ixratec.skyclean.sky.control.ControlActivity", nextScreen());
    }

    @Test
    public void vpnConsentDialogAtStartOpensTheVpnScreen() throws Exception {
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100, 50, 50);
        // The flag is a singleton read while the dashboard opens, so it is set before the activity
        // is built.
        VpnFlags.INSTANCE.setConnected(false);
        MainActivity main = (MainActivity) open("com.ixratec.skyclean.normal.MainActivity");
        nextScreen();
        ((CancelDialogBaseBinding) main.getConsentDialog().getBinding()).title.performClick();
        // Clicking the dialog title dismisses it and leads to the VPN screen.
        assertNull(main.getConsentDialog());
        assertEquals("com.ixratec.skyclean.sky.at.vpn.VpnActivity", nextScreen());
    }

    @Test
    public void closingTheVpnDialogAsksForNotificationsWhileTheyAreOff() throws Exception {
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100, 50, 50);
        VpnFlags.INSTANCE.setConnected(false);
        // With notifications off, closing the VPN dialog has to ask for them rather than open a
        // screen.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.app.NotificationManager.class))
                .setNotificationsEnabled(false);
        MainActivity main = (MainActivity) open("com.ixratec.skyclean.normal.MainActivity");
        nextScreen();
        ((CancelDialogBaseBinding) main.getConsentDialog().getBinding()).icon.performClick();
        assertNull(main.getConsentDialog());
        // Closing leaves an ad manager set on the activity, and no screen start is recorded.
        assertNotNull(main.getAdManager());
        assertNull(nextScreen());
    }

    @Test
    public void networkTileOfflineShowsTheMessageDialog() throws Exception {
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100, 50, 50);
        MainActivity main = (MainActivity) open("com.ixratec.skyclean.normal.MainActivity");
        nextScreen();
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // A null active network makes the device read as offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        // The same offline service is registered as in tilesOpenTheirScreens, so the app's lookup
        // finds it.
        shadowOf(RuntimeEnvironment.getApplication()).setSystemService("", cm);
        main.findViewById(R.id.networkTestView).performClick();
        // Offline, the tile shows the network dialog and starts nothing.
        assertNotNull(main.getNetworkDialog$skyclean());
        assertNull(nextScreen());
    }

    @Test
    public void badgesShowForTheCleansNotRunLatelyAndTheTipWhileTheVpnIsOff() throws Exception {
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100, 50, 50);
        VpnFlags.INSTANCE.setConnected(false);
        // An expiry one hour (3600000 ms) ahead is expected to hide the junk badge while the
        // picture badge still shows. finally puts it back to 0 for later tests.
        AppState.INSTANCE.setCleanExpireTime(System.currentTimeMillis() + 3600000L);
        try {
            MainActivity main = (MainActivity) open("com.ixratec.skyclean.normal.MainActivity");
            assertEquals(View.GONE, main.getBinding().getJunkBadge().getVisibility());
            assertEquals(View.VISIBLE, main.getBinding().getPictureBadge().getVisibility());
            assertEquals(View.VISIBLE, main.getBinding().getVpnTip().getVisibility());
        } finally {
            AppState.INSTANCE.setCleanExpireTime(0L);
        }
    }

    @Test
    public void aFilledNativeAdShowsInTheAdContainer() throws Exception {
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100, 50, 50);
        // With an ad for the loader to return and a unit id set, the dashboard is expected to add
        // one view to its ad container.
        AdLoader.fill = new NativeAd("Headline", "Body", "Install", "Advertiser", null);
        AdManager.INSTANCE.setAdUnitId("unit");
        try {
            MainActivity main = (MainActivity) open("com.ixratec.skyclean.normal.MainActivity");
            nextScreen();
            assertEquals(1, main.getBinding().getAdContainer().getChildCount());
        } finally {
            // Clears the loader's ad, the unit id and the cached ad, so later tests start with
            // none of them.
            AdLoader.fill = null;
            AdManager.INSTANCE.setAdUnitId("");
            AdManager.INSTANCE.setNativeAd(null);
        }
    }

    @Test
    public void notificationShortcutOpensTheScanWithStorageAccessElseTheLauncher() throws Exception {
        // the notification service under its hidden name, which reads as ""
        shadowOf(RuntimeEnvironment.getApplication()).setSystemService("",
                RuntimeEnvironment.getApplication().getSystemService(android.app.NotificationManager.class));
        // With access allowed, the shortcut screen starts ControlActivity; with access denied
        // below, it starts ZeroActivity.
        allFilesAccess(AppOpsManager.MODE_ALLOWED);
        Robolectric.buildActivity(MiddleActivity.class, new Intent().putExtra("", "")).setup();
        assertEquals("com.ixratec.skyclean.sky.control.ControlActivity", nextScreen());
        allFilesAccess(AppOpsManager.MODE_ERRORED);
        Robolectric.buildActivity(MiddleActivity.class, new Intent().putExtra("", "")).setup();
        assertEquals("com.ixratec.skyclean.normal.ZeroActivity", nextScreen());
    }

    @Test
    public void tablePageShowsAndSkipCloses() throws Exception {
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100, 50, 50);
        // TableActivity is opened directly with an empty intent.
        Activity table = open("com.ixratec.skyclean.xy.table.TableActivity");
        table.findViewById(R.id.skip).performClick();
        // The skip control finishes the activity rather than starting another one.
        assertTrue(table.isFinishing());
    }
}
