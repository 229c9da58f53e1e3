// Stand-in for the AppLovin SDK class com.applovin.sdk.AppLovinSdkUtils, which the first commit does not hold.
package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;

public class AppLovinSdkUtils {

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static final class Size {

        private final int width;
        private final int height;

        public Size(final int width, final int height) {
            this.width = width;
            this.height = height;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }

    public static void runOnUiThread(final Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    public static void runOnUiThreadDelayed(final Runnable runnable, final long delayMillis) {
        mainHandler.postDelayed(runnable, delayMillis);
    }

    public static int dpToPx(final Context context, final int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static int pxToDp(final Context context, final int px) {
        return (int) Math.ceil(px / context.getResources().getDisplayMetrics().density);
    }
}
