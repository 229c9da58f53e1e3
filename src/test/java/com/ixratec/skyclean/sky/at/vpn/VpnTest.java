/*
 * Drives VpnActivity through simulated time under the asset and colour shadows. The checks follow
 * the state in VpnFlags, ActiveProfile, the preferences and StorageViewModel. keepServers resets
 * that shared state and stores Canada before every test. open builds the screen around the
 * preference collisions. idle advances the main looper's clock, and nextStarted skips the screen's
 * own restarts to reach the next screen it opens.
 */
package com.ixratec.skyclean.sky.at.vpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.github.shadowsocks.database.PrivateDatabase;
import com.github.shadowsocks.database.Profile;
import com.ixratec.skyclean.R;
import com.ixratec.skyclean.sky.control.ControlActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

import java.time.Duration;

import app.prefs.PreferenceHelper;
import app.prefs.StorageViewModel;
import app.vpn.ui.VpnFlags;
import settings.ActiveProfile;

// The VPN as the dashboard's tile opens it (connect under the hidden key ""): connect and disconnect through the
// service's states to the result screen, a server switched on the list, and the result screen's follow-up list.
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {HiddenNameShadows.Assets.class, HiddenNameShadows.Colors.class})
public class VpnTest {
    private final Application app = RuntimeEnvironment.getApplication();
    // The only server kept before each test, so it is the one a plain connect uses.
    private Profile canada;

    @Before
    public void keepServers() {
        r5.c_2.a_5.m();
        // One simulated second runs posted main-looper work before the flags and profile are
        // reset.
        idle(1);
        // VpnFlags and the StorageViewModel profile are shared by every test, so each test starts
        // disconnected with no chosen profile.
        VpnFlags.INSTANCE.setConnected(false);
        VpnFlags.INSTANCE.setStarted(false);
        StorageViewModel.Companion.getGet().getProfile().setValue(null);
        // Lookups under this name then get the NotificationManager, whose shadow the connect test
        // reads for notification 1991.
        shadowOf(app).setSystemService("", app.getSystemService(NotificationManager.class));
        PrivateDatabase.m.a().f();
        canada = ServerActivityTest.keep("Canada");
    }

    // Advances the main looper clock in 100 ms steps: idle(14) runs 140 steps, covering 14
    // simulated seconds.
    private static void idle(int seconds) {
        for (int i = 0; i < seconds * 10; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    // The screen keeps its server, name, icon and connect time under hidden keys, which all read as "": the test
    // forgets the colliding value before the screen reads it back as another type (on create, then on start).
    private ActivityController<VpnActivity> open(boolean connect) {
        PreferenceHelper.INSTANCE.getPreferences().edit().clear().commit();
        ActivityController<VpnActivity> screen =
                Robolectric.buildActivity(VpnActivity.class, new Intent(app, VpnActivity.class).putExtra("", connect)).create();
        PreferenceHelper.INSTANCE.getPreferences().edit().clear().commit();
        // The returned controller is already visible; callers pause, stop and destroy it before
        // opening another.
        return screen.start().postCreate(null).resume().visible();
    }

    // The screen may restart itself on the way, so intents for VpnActivity are skipped. The result
    // is the first other screen, or null if there is none.
    private Intent nextStarted() {
        Intent next = shadowOf(app).getNextStartedActivity();
        while (next != null && VpnActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(app).getNextStartedActivity();
        }
        return next;
    }

    // The counter SkyApplication starts: while connected it counts the seconds under the screen's (hidden) time key,
    // which the screen's timer shows; otherwise it resets it.
    @Test
    public void connectedTimeCountsWhileConnected() {
        // Clearing first means the count starts from nothing.
        PreferenceHelper.INSTANCE.getPreferences().edit().clear().commit();
        VpnFlags.INSTANCE.setConnected(true);
        idle(3);
        // After 3 simulated seconds the test requires at least 2 counted seconds, not an exact
        // number.
        assertTrue(PreferenceHelper.INSTANCE.getPreferences().getLong("", 0L) >= 2);
        VpnFlags.INSTANCE.setConnected(false);
        idle(2);
        // With -1 as the default, the test passes only if a 0 was actually stored, not if the key
        // is missing.
        assertEquals(0L, PreferenceHelper.INSTANCE.getPreferences().getLong("", -1L));
    }

    @Test
    public void connectsThenDisconnectsToTheResultScreen() {
        ActivityController<VpnActivity> screen = open(true);
        // Fourteen simulated seconds give the service time to go through its states and open the
        // result screen.
        idle(14);
        Intent result = nextStarted();
        assertEquals(VpnResultActivity.class.getName(), result.getComponent().getClassName());
        // The extra reports the connected outcome; the default passed in is the opposite value, so
        // the extra must be present.
        assertTrue(result.getBooleanExtra("", false));
        assertTrue(VpnFlags.INSTANCE.getConnected());
        assertEquals(canada.id, ActiveProfile.currentId());
        assertEquals("Canada", screen.get().getBinding().footerText.getText().toString());
        assertEquals(R.mipmap.canada, screen.get().getProfileIcon());
        // 1991 is the id of the notification the connected VPN must post.
        assertNotNull(shadowOf(app.getSystemService(NotificationManager.class)).getNotification(1991));
        screen.pause().stop().destroy();

        screen = open(false);
        // While connected, tapping the divider starts the disconnect.
        screen.get().getBinding().dividerView.performClick();
        idle(14);
        result = nextStarted();
        assertEquals(VpnResultActivity.class.getName(), result.getComponent().getClassName());
        assertFalse(result.getBooleanExtra("", true));
        assertFalse(VpnFlags.INSTANCE.getConnected());
        screen.pause().stop().destroy();
    }

    @Test
    public void serverSwitchedWhileConnectedBecomesActiveAndReconnects() {
        Profile tuvalu = ServerActivityTest.keep("Tuvalu");
        ActivityController<VpnActivity> screen = open(true);
        idle(14);
        // This call throws away the first result screen, so the later nextStarted sees only the
        // reconnect.
        nextStarted();
        screen.pause().stop().destroy();
        assertTrue(VpnFlags.INSTANCE.getConnected());

        screen = open(false);
        // Tapping the status area opens the server list; the intent it starts is reused to build
        // ServerActivity.
        screen.get().getBinding().statusLayout.performClick();
        Intent list = nextStarted();
        screen.pause().stop();
        ServerActivity servers = Robolectric.buildActivity(ServerActivity.class, list).setup().get();
        ((ViewGroup) servers.getBinding().recyclerView.getChildAt(0)).getChildAt(1).performClick();
        screen.start().resume();
        // Back on the screen, the switch makes Tuvalu active and drops the connection until it
        // reconnects.
        assertEquals(tuvalu.id, ActiveProfile.currentId());
        assertFalse(VpnFlags.INSTANCE.getConnected());

        idle(14);
        assertEquals(VpnResultActivity.class.getName(), nextStarted().getComponent().getClassName());
        // After another 14 seconds, the reconnect reaches the result screen with Tuvalu shown in
        // the footer.
        assertTrue(VpnFlags.INSTANCE.getConnected());
        assertEquals("Tuvalu", screen.get().getBinding().footerText.getText().toString());
        screen.pause().stop().destroy();
    }

    @Test
    public void resultListsTheVpnFirstWhileOffAndEachItemOpensItsFlow() {
        // Opened with the VPN off, so its picture and first list item promote the VPN.
        VpnResultActivity result = Robolectric.buildActivity(VpnResultActivity.class,
                new Intent(app, VpnResultActivity.class).putExtra("", false)).setup().get();
        assertEquals(R.mipmap.sky_vpn_nn, shadowOf(result.getBinding().topImage.getDrawable()).getCreatedFromResId());
        assertEquals(R.mipmap.sky_vpn, result.getResultBeans().get(0).getRes());
        ViewGroup rows = (ViewGroup) result.getBinding().itemList.getChildAt(0);

        ShadowEnvironment.addExternalDir("sdcard"); // storage access is granted on it
        // Row 1's button leads to the control screen once external storage is available.
        rows.getChildAt(1).findViewById(R.id.btn).performClick();
        assertEquals(ControlActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        rows.getChildAt(0).findViewById(R.id.root).performClick();
        Intent vpn = shadowOf(app).getNextStartedActivity();
        assertEquals(VpnActivity.class.getName(), vpn.getComponent().getClassName());
        // Tapping the VPN row asks for a connect and closes the result screen.
        assertTrue(vpn.getBooleanExtra("", false));
        assertTrue(result.isFinishing());
    }
}
