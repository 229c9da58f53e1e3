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
        int screens = 0;
        while (intent != null && screens < MAX_SCREENS) {
            Class<? extends Activity> screen =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            arrange(screen);
            Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
            screens++;
            System.out.println("Screen " + screens + ": " + screen.getName());
            File png = new File(folder, screens + "-" + screen.getSimpleName() + ".png");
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
    }

    private static int blocks(long bytes) {
        return (int) Math.min(Integer.MAX_VALUE, bytes / ShadowStatFs.BLOCK_SIZE);
    }

    // Before the dashboard: its clean timer reads its hidden key (unset on a new install) as a time, and that key
    // reads "" here, where the VPN screen has kept its server's host: the start forgets that value.
    private static void arrange(Class<? extends Activity> screen) {
        if (screen == MainActivity.class) {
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
