package com.ixratec.skyclean;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

// The start command (README): starts the program on Robolectric as a device would, through the manifest's
// application class and the launcher intent; prints each screen it opens and saves a PNG of each under
// target/screens. Not part of the test run (pom.xml's surefire excludes); run it with -Dtest=StartProgram.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartProgram {
    private static final int MAX_SCREENS = 5;
    private static final Duration RUN_TIME = Duration.ofSeconds(60);
    private static final Duration STEP = Duration.ofMillis(500);

    @Test
    public void start() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + application.getClass().getName());
        Intent intent = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        File folder = new File("target/screens");
        folder.mkdirs();
        int screens = 0;
        Duration ran = Duration.ZERO;
        while (intent != null && screens < MAX_SCREENS) {
            Class<? extends Activity> screen =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
            screens++;
            System.out.println("Screen " + screens + ": " + screen.getName());
            File png = new File(folder, screens + "-" + screen.getSimpleName() + ".png");
            intent = null;
            while (intent == null && ran.compareTo(RUN_TIME) < 0) {
                shadowOf(Looper.getMainLooper()).idleFor(STEP);
                ran = ran.plus(STEP);
                if (!activity.isFinishing()) {
                    save(activity, png);
                }
                intent = shadowOf(application).getNextStartedActivity();
            }
            System.out.println("  screenshot: " + png.getPath());
        }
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
