/*
 * Runs WifiActivity under Robolectric until its setup throws MalformedURLException, then checks
 * what had happened by then. The tests cover the gauge's settings and ping results, the upload
 * callback's delayed hand-off to DeleteOkActivity, and the same hand-off coming from a timeout.
 * Every test relies on the NamedColor shadow and on the service registered before each test.
 */
package com.ixratec.skyclean.sky.at.wifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Looper;
import app.strings.StringTable;
import app.wifi.UploadCompleteCallback;
import com.ixratec.skyclean.sky.at.picture.DeleteOkActivity;
import com.ixratec.skyclean.sky.v.SbView;
import java.net.MalformedURLException;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowColor;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = WifiActivityTest.NamedColor.class)
public class WifiActivityTest {
    /** The gauge's colour names are hidden strings; here every name reads as grey. */
    @Implements(Color.class)
    public static class NamedColor extends ShadowColor {
        /**
         * Color.parseColor throws on a name it does not know, so answering GRAY for any name keeps
         * every colour lookup from failing.
         */
        @Implementation
        protected static int parseColor(String name) {
            return Color.GRAY;
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();
    // as ControlActivity opens the speed test
    private final ActivityController<WifiActivity> screen =
            Robolectric.buildActivity(WifiActivity.class, new Intent(app, WifiActivity.class));

    @Before
    public void connectivityUnderItsHiddenName() {
        // Before each test, maps the name StringTable.decode gives to the platform
        // ConnectivityManager.
        shadowOf(app).setSystemService(StringTable.decode("", ""), app.getSystemService(ConnectivityManager.class));
    }

    @Test
    public void startSetsTheGaugeAndPingsThenStopsAtTheHiddenDownloadAddress() throws InterruptedException {
        // The controller built the activity before setup threw, so get() still returns it.
        assertThrows(MalformedURLException.class, screen::setup);
        WifiActivity activity = screen.get();
        SbView gauge = activity.binding.sbView;
        // 100 ticks at 2.7 each give 270 in all, and a sweep of 0 means no reading is drawn yet.
        assertEquals(100, gauge.getTickLimit());
        assertEquals(2.7f, gauge.getTickAngle(), 1e-4f);
        assertEquals(30, gauge.getZoneOneEnd());
        assertEquals(70, gauge.getZoneTwoEnd());
        assertEquals(0f, gauge.getSweepAngle(), 0f);
        // Runs at most 500 passes of 10 ms, about 5 s of real time. The sleeps give background
        // work time, and each idle() runs what it posted to the main looper. The loop stops once
        // getIpAddress is no longer empty.
        for (int i = 0; i < 500 && activity.getIpAddress().isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // no ping answers from the hidden address: -1 ms, no jitter
        assertEquals("-1", activity.getIpAddress());
        assertEquals("0", activity.getLinkSpeed());
    }

    @Test
    public void uploadDoneMarksTheStepAndOpensTheResultASecondLater() {
        assertThrows(MalformedURLException.class, screen::setup);
        WifiActivity activity = screen.get();
        // progress2 must read 100 at once, before any queued task runs.
        new UploadCompleteCallback(activity).invoke(12.5f);
        assertEquals(100, activity.binding.progress2.getProgress());
        // The hand-off is delayed, so one second of looper time must pass before the next activity
        // has started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DeleteOkActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void measurementThatNeverEndsGivesWayToTheResultAfter25Seconds() {
        assertThrows(MalformedURLException.class, screen::setup);
        WifiActivity activity = screen.get();
        // Nothing ends the measurement. There is no hand-off by 25 s but there is one by 26, so
        // the timer fires within that last second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(25));
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(DeleteOkActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
