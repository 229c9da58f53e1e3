package com.ixratec.skyclean;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;

import com.github.shadowsocks.database.PrivateDatabase;
import com.github.shadowsocks.database.Profile;
import com.ixratec.skyclean.normal.MainActivity;
import com.ixratec.skyclean.sky.at.vpn.HiddenNameShadows;
import com.ixratec.skyclean.sky.at.vpn.VpnActivity;

import app.prefs.PreferenceHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

// The start command (README): starts the program on Robolectric as a device would, through the manifest's
// application class and the launcher intent; prints each screen it opens and saves a PNG of each under
// target/screens. On the VPN screen it taps, as a user would, the control that leads to the dashboard.
// Not part of the test run (pom.xml's surefire excludes); run it with -Dtest=StartProgram.
// The hidden strings all read as "" here: the country list asset and the colours under that name come from
// HiddenNameShadows, as a device would have them under their real names.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {HiddenNameShadows.Assets.class, HiddenNameShadows.Colors.class})
public class StartProgram {
    private static final int MAX_SCREENS = 5;
    private static final Duration SCREEN_TIME = Duration.ofSeconds(30);
    private static final Duration TAP_AFTER = Duration.ofSeconds(3);
    private static final Duration STEP = Duration.ofMillis(500);

    @Test
    public void start() throws Exception {
        walk();
    }

    // The start itself, which StartTest runs too: returns the screens that it opened, in their order.
    static List<Class<? extends Activity>> walk() throws Exception {
        // a server profile, kept in the VPN library's database as the remote config's server list delivers it
        Profile server = new Profile();
        server.name = "Canada";
        server.host = "canada.example";
        server.id = PrivateDatabase.m.a().b(server);

        // the device's storage: the host's data partition has no size here, so it takes that of the host's own disk
        File disk = new File(".").getAbsoluteFile();
        ShadowStatFs.registerStats(Environment.getDataDirectory(),
                blocks(disk.getTotalSpace()), blocks(disk.getFreeSpace()), blocks(disk.getUsableSpace()));

        Application application = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + application.getClass().getName());
        Intent intent = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        File folder = new File("target/screens");
        folder.mkdirs();
        List<Class<? extends Activity>> opened = new ArrayList<>();
        while (intent != null && opened.size() < MAX_SCREENS) {
            Class<? extends Activity> screen =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            arrange(screen);
            Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
            opened.add(screen);
            System.out.println("Screen " + opened.size() + ": " + screen.getName());
            File png = new File(folder, opened.size() + "-" + screen.getSimpleName() + ".png");
            intent = null;
            boolean tapped = false;
            for (Duration ran = Duration.ZERO; intent == null && ran.compareTo(SCREEN_TIME) < 0; ran = ran.plus(STEP)) {
                shadowOf(Looper.getMainLooper()).idleFor(STEP);
                if (!activity.isFinishing()) {
                    save(activity, png);
                }
                intent = shadowOf(application).getNextStartedActivity();
                if (intent == null && !tapped && ran.compareTo(TAP_AFTER) >= 0) {
                    tapped = tap(activity);
                }
            }
            System.out.println("  screenshot: " + png.getPath());
        }
        return opened;
    }

    private static int blocks(long bytes) {
        return (int) Math.min(Integer.MAX_VALUE, bytes / ShadowStatFs.BLOCK_SIZE);
    }

    // The hidden preference keys all read "" here, and the app keeps values of different types under them: the
    // VPN connected-time counter (a Long, written every second from the start), the VPN screen's server host (a
    // String) and the dashboard's clean time (a Long, unset on a new install). Before each of the two screens the
    // start forgets the value under "", so that each reads its own key as a device would have it.
    private static void arrange(Class<? extends Activity> screen) {
        if (screen == VpnActivity.class || screen == MainActivity.class) {
            PreferenceHelper.INSTANCE.getPreferences().edit().remove("").commit();
        }
    }

    // The user's tap on a screen that waits for one: the VPN screen's end icon, which goes back to the dashboard.
    private static boolean tap(Activity activity) {
        if (activity instanceof VpnActivity) {
            System.out.println("  tap: the VPN screen's control to the dashboard");
            return ((VpnActivity) activity).getBinding().endIcon.performClick();
        }
        return false;
    }

    private static void save(Activity activity, File png) throws Exception {
        View decor = activity.getWindow().getDecorView();
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        if (decor.getWidth() == 0 || decor.getHeight() == 0) {
            decor.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, metrics.widthPixels, metrics.heightPixels);
        }
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
