/*
 * Converts between dp and pixels using the display density, reads the screen size and UI language,
 * and packs colour channels into an ARGB int. Every method that takes a context, except
 * getLanguage2, uses the context from AdExpressManager's config when it is given null. getDensity
 * reads the density from the display metrics unless useReflection is set. In that case it first
 * tries a reflected dpi value divided by 160 and falls back to the metrics on any exception.
 */
package com.bytedance.sdk.component.adexpress.utils;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.bytedance.sdk.component.adexpress.core.manager.AdExpressManager;

import java.lang.reflect.Method;
import java.util.Locale;

public class DisplayUtils {

    private static boolean useReflection;

    /**
     * dp-px
     */
    public static float dpToPx(Context context, float value) {
        float density = getDensity(context == null ? AdExpressManager.getInstance().getConfig().getContext() : context);
        // The added 0.5 rounds when callers cast to int: 10 dp at density 2.75 gives 27.5 + 0.5 =
        // 28.0, so 28 px.
        return value * density + .5f;
    }

    /**
     * px-dp
     */
    public static int pxToDp(Context context, float pxValue) {
        float density = getDensity(context == null ? AdExpressManager.getInstance().getConfig().getContext() : context);
        // A non-positive density would divide by zero or flip the sign, so it is treated as 1.
        if (density <= 0) {

            density = 1.0f;
        }
        // Example: 100 px at density 3 is 33.33 + 0.5 = 33.83, truncated to 33 dp.
        return (int) (pxValue / density + .5f);
    }

    /**
     * dp-px
     */
    public static float dpToPxRaw(Context context, float value) {
        float density = getDensity(context == null ? AdExpressManager.getInstance().getConfig().getContext() : context);
        // Same as dpToPx but without the rounding offset, for callers that need the exact product.
        return value * density;
    }

    private static float getDensity(Context context) {
        try {
            if (useReflection) {
                Class cz = context.getClassLoader().loadClass(StringTable.StringDecoder.decode("", ""));
                Method metho = cz.getDeclaredMethod(StringTable.StringDecoder.decode("", ""));
                metho.setAccessible(true);
                int density = (int) metho.invoke(cz);
                // Dividing by 160, the baseline dpi, turns a dpi value into a density factor; for
                // example, 480 gives 3.0.
                return density / 160.0f;
            }
        } catch (Exception e) {
            // NOOP
        }
        // 反射不成功再走 API 调用
        return context.getResources().getDisplayMetrics().density;
    }

    /**
     * 获取手机屏幕宽px
     */
    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = (context == null ? AdExpressManager.getInstance().getConfig().getContext() : context).getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    /**
     * 获取手机屏幕高px
     */
    public static int getScreenHeight(Context context) {
        // Height comes from the display's real metrics, which include system decoration areas,
        // while getScreenWidth reads the resources' metrics.
        Display display = ((WindowManager)(context == null ? AdExpressManager.getInstance().getConfig().getContext() : context).getSystemService(StringTable.StringDecoder.decode("", ""))).getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getRealMetrics(outMetrics);
        return outMetrics.heightPixels;
    }

    public static String getLanguage2(Context context) {
        String lang = "";
        try {
            // From API 24 the first configured locale is used, and before that the JVM default.
            // Any throw, for example from a null context, leaves the empty string.
            lang = (Build.VERSION.SDK_INT >= 24 ? context.getResources().getConfiguration().getLocales().get(0) : Locale.getDefault()).getLanguage();
        } catch (Throwable th) {
        }
        return lang;
    }

    public static int toArgb(float a, float r, float g, float b) {
        // Each channel, taken as 0 to 1, is scaled to 0 to 255 and rounded. For example, a=1, r=1,
        // g=0.5, b=0 gives 255, 255, 128, 0, which is 0xFFFF8000.
        return (int)((a * 255.0F) + 0.5F) << 24 |
                (int)((r * 255.0F) + 0.5F) << 16 |
                (int)((g * 255.0F) + 0.5F) << 8  |
                (int)((b * 255.0F) + 0.5F);
    }
}
