package com.ixratec.skyclean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.ixratec.skyclean.sky.app.SkyApplication;

import app.prefs.PreferenceHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

// The start as a device runs it: the manifest's application class, then the launcher activity that the package
// manager names for the launcher intent, which shows its progress and opens the next screen.
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    // every hidden preference key reads alike here, so the start begins from empty preferences, as on a new install
    @Before
    public void clearPreferences() {
        PreferenceHelper.INSTANCE.getPreferences().edit().clear().commit();
    }

    @Test
    public void launcherOpensTheVpnScreenWhileTheVpnIsOff() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        assertTrue(application instanceof SkyApplication);
        Intent launch = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        assertNotNull(launch);

        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Robolectric.buildActivity(launcher, launch).setup();
        Intent next = null;
        for (int step = 0; step < 60 && next == null; step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            next = shadowOf(application).getNextStartedActivity();
        }

        assertNotNull(next);
        assertEquals("com.ixratec.skyclean.sky.at.vpn.VpnActivity", next.getComponent().getClassName());
    }
}
