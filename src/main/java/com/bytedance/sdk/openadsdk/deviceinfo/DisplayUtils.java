/*
 * Static helpers for Android screen metrics, view visibility and layout, immersive window state,
 * device-shape detection, rating and count labels, and web view screenshot reporting. Display
 * metrics live in static fields that updateDisplayMetrics fills from a context, or from
 * AdSdkManager2.getContext() when the context is null; every dp, px and screen-size getter
 * refreshes them before reading. The screenshot path runs from captureWebView, which renders and
 * shrinks a bitmap, to reportScreenshotAsync or reportScreenshot. Those pass it to
 * sendScreenshotReport, which scores it with getDominantColorRatio and sends a JSON payload
 * through AdEventReporter. isSpecialDevice chains several probes and caches the first answer for
 * the life of the process.
 */
package com.bytedance.sdk.openadsdk.deviceinfo;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.Picture;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.Display;
import android.view.DisplayCutout;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.TextView;

import com.bytedance.sdk.component.thread2.NamedRunnable;
import com.bytedance.sdk.component.utils.BitmapUtils;
import com.bytedance.sdk.component.utils.ExpandedTouchDelegate;
import com.bytedance.sdk.component.utils.Logger;
import com.bytedance.sdk.component.utils.ResourceUtils;
import com.bytedance.sdk.component.widget.SSWebView;
import com.bytedance.sdk.openadsdk.core.AdSdkManager2;
import com.bytedance.sdk.openadsdk.core.model.AdModel;
import com.bytedance.sdk.openadsdk.core.model.AdUtils;
import com.bytedance.sdk.openadsdk.core.video.cache.VideoCache;
import com.bytedance.sdk.openadsdk.core.widget.TTRatingBar2;
import com.bytedance.sdk.openadsdk.report.AdEventReporter;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import strings.StringDecoder;

/**
 * Every member is static, so the metric caches below are shared by all callers in the process.
 */
public class DisplayUtils {
    /**
     * The -1 values mean the metrics have not been loaded yet; needsMetricsRefresh checks for any
     * negative value to decide whether to reload.
     */
    private static float density = -1.0F;
    private static int densityDpi = -1;
    private static float scaledDensity = -1.0F;
    private static int screenWidth = -1;
    private static int screenHeight = -1;
    /**
     * Set on each updateDisplayMetrics call and reused by getScreenSize, which only fetches its
     * own when this is still null.
     */
    private static WindowManager windowManager = null;
    /**
     * Stays null until the first isSpecialDevice call, then holds that call's answer.
     */
    private static Boolean abnormalDevice = null;

    public DisplayUtils() {
    }

    /**
     * Non-forced refresh: the metrics are reloaded only while a field still holds its -1 sentinel,
     * but the orientation swap in updateDisplayMetrics runs on every call.
     */
    public static void ensureMetrics(Context context) {
        updateDisplayMetrics(context, false);
    }

    public static void reportScreenshot(AdModel ad, String tag, String label, Bitmap bitmap, String info, long time) {
        sendScreenshotReport(ad, tag, label, bitmap, info, time);
    }

    /**
     * Forces a reload, then divides by density and adds 0.5 before truncating, so it rounds to the
     * nearest dp. For example, 300 px at density 2.75 gives 109.09 + 0.5, which becomes 109. A
     * density of zero or below is treated as 1.
     */
    public static int pxToDp(Context context, float px) {
        updateDisplayMetrics(context, true);
        float scale = getDensity(context);
        return (int) (px / (scale <= 0.0F ? 1.0F : scale) + 0.5F);
    }

    /**
     * Height after the orientation swap in updateDisplayMetrics, so in portrait it is the larger
     * of the two sides.
     */
    public static int getScreenHeight(Context context) {
        ensureMetrics(context);
        return screenHeight;
    }

    /**
     * Always forces a reload from the resources, unlike the getters that go through ensureMetrics.
     */
    public static float getDensity(Context context) {
        updateDisplayMetrics(context, true);
        return density;
    }

    public static float getScaledDensity(Context context) {
        ensureMetrics(context);
        return scaledDensity;
    }

    public static int getDensityDpi(Context context) {
        ensureMetrics(context);
        return densityDpi;
    }

    public static Pair<Integer, Integer> getRealScreenSize(Context context) {
        // A null context falls back to the SDK context. getRealSize reports the full display size
        // rather than the app-usable area that DisplayMetrics gives.
        Display display = ((WindowManager) (context == null ? AdSdkManager2.getContext() : context)
                .getSystemService(StringDecoder.decode("", ""))).getDefaultDisplay();
        Point point = new Point();
        display.getRealSize(point);
        return new Pair<>(point.x, point.y);
    }

    public static boolean hasSystemFeatureFlag(Context context) {
        return context.getPackageManager().hasSystemFeature(StringDecoder.decode("", ""));
    }

    public static boolean hasDisplayCutout(Activity activity) {
        boolean hasCutout = false;
        // Cutout insets exist only from API 28. Below that, and whenever the decor view has no
        // root insets yet (for example, before it is attached), this returns false.
        if (Build.VERSION.SDK_INT >= 28) {
            try {
                WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
                DisplayCutout cutout = null;
                if (insets != null) {
                    cutout = insets.getDisplayCutout();
                }

                if (cutout != null) {
                    hasCutout = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return hasCutout;
    }

    public static boolean isOemFlagSet(Context context) {
        boolean flag = false;
        try {
            // Reflectively loads a class and calls a static no-argument method on it; any failure,
            // including a missing class or a non-Boolean result, leaves the answer false.
            Class<?> clazz = context.getClassLoader().loadClass(StringDecoder.decode("", ""));
            flag = (Boolean) clazz.getMethod(StringDecoder.decode("", "")).invoke(clazz);
        } catch (Exception e) {
        }

        return flag;
    }

    public static boolean isOemFlagSetWithArg(Context context) {
        boolean flag = false;
        try {
            Class<?> clazz = context.getClassLoader().loadClass(StringDecoder.decode("", ""));
            // Same reflective probe as isOemFlagSet, but the method takes an int and is called
            // with 32.
            flag = (Boolean) clazz.getMethod(StringDecoder.decode("", ""), int.class).invoke(clazz, 32);
        } catch (Exception e) {
        }

        return flag;
    }

    public static boolean isSpecialModel(Context context) {
        String model = Build.MODEL;
        // Three exact model names are matched, plus one prefix match.
        return model.equals(StringDecoder.decode("", "")) || model.equals(StringDecoder.decode("", ""))
                || model.equals(StringDecoder.decode("", ""))
                || model.startsWith(StringDecoder.decode("", ""));
    }

    public static boolean hasNotchResource(Context context) {
        boolean found = false;
        try {
            Resources resources = context.getResources();
            // True only when the looked-up resource exists (identifier above zero) and resolves to
            // a non-empty string; a lookup exception also gives false.
            int identifier = resources.getIdentifier(StringDecoder.decode("", ""), StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""));
            String value = null;
            if (identifier > 0) {
                value = resources.getString(identifier);
            }

            if (value != null && !TextUtils.isEmpty(value)) {
                found = true;
            }
        } catch (Exception e) {
        }

        return found;
    }

    public static void updateDisplayMetrics(Context context, boolean force) {
        // The passed context is preferred; with neither a context nor an SDK context, nothing is
        // updated and the cached values stay as they were.
        Context appContext = context == null ? AdSdkManager2.getContext() : context;
        if (appContext == null) {
            return;
        }

        windowManager = (WindowManager) appContext.getSystemService(StringDecoder.decode("", ""));
        // force reloads even when the cache is already filled; this is how getDensity and pxToDp
        // pick up configuration changes.
        if (needsMetricsRefresh() || force) {
            DisplayMetrics metrics = appContext.getResources().getDisplayMetrics();
            density = metrics.density;
            densityDpi = metrics.densityDpi;
            scaledDensity = metrics.scaledDensity;
            screenWidth = metrics.widthPixels;
            screenHeight = metrics.heightPixels;
        }

        // Keep width and height in line with the current orientation.
        if (context != null && context.getResources() != null && context.getResources().getConfiguration() != null) {
            // Orientation 1 is portrait. Portrait puts the smaller side in width, and any other
            // orientation puts the larger side there. For example, cached values of 1920 by 1080
            // in portrait become 1080 by 1920. With a null context, the swap is skipped even if
            // the SDK context supplied the metrics.
            if (context.getResources().getConfiguration().orientation == 1) {
                int width = screenWidth;
                int height = screenHeight;
                if (width > height) {
                    screenWidth = height;
                    screenHeight = width;
                }
            } else {
                int width = screenWidth;
                int height = screenHeight;
                if (width < height) {
                    screenWidth = height;
                    screenHeight = width;
                }
            }
        }
    }

    /**
     * Passes round=true, so the result carries the +0.5 half-pixel bias added in toPxWithRounding.
     */
    public static float dpToPxFloat(Context context, float dp) {
        return toPxWithRounding(context, dp, true);
    }

    public static int dpToPx(Context context, float dp) {
        // Truncating the biased float rounds to the nearest pixel. For example, 10 dp at density
        // 2.75 gives 27.5 + 0.5 = 28.0, which becomes 28.
        return (int) dpToPxFloat(context, dp);
    }

    public static int getScreenWidth(Context context) {
        ensureMetrics(context);
        return screenWidth;
    }

    /**
     * A single negative field is enough to reload all five values together.
     */
    private static boolean needsMetricsRefresh() {
        return density < 0.0F || densityDpi < 0 || scaledDensity < 0.0F || screenWidth < 0 || screenHeight < 0;
    }

    public static boolean isVisible(View view) {
        // 0 is View.VISIBLE, so INVISIBLE, GONE and null all give false.
        return view != null && view.getVisibility() == 0;
    }

    public static void fadeOut(View view) {
        if (view == null) {
            return;
        }

        // The end listener holds only a weak reference, so the running animation does not keep a
        // detached view alive.
        final WeakReference<View> viewRef = new WeakReference<>(view);
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, StringDecoder.decode("", ""), new float[]{1.0F, 0.0F});
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                View target = viewRef.get();
                if (target != null) {
                    // Once faded out, the view is set to GONE (8) and its alpha is put back to 1,
                    // so a later plain show is fully opaque.
                    DisplayUtils.setVisibilitySafe(target, 8);
                    target.setAlpha(1.0F);
                }
            }
        });
        animator.setDuration(800L);
        animator.start();
    }

    public static void fadeIn(View view) {
        if (view == null) {
            return;
        }

        // The view is made VISIBLE before animating, so the 0 to 1 alpha ramp can actually be
        // seen.
        setVisibilitySafe(view, 0);
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, StringDecoder.decode("", ""), new float[]{0.0F, 1.0F});
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                this.onAnimationEnd(animation);
            }
        });
        animator.setDuration(300L);
        animator.start();
    }

    public static int[] getScreenSize(Context context) {
        if (context == null) {
            return null;
        }

        // When no refresh has cached a window manager yet, this one comes from the SDK context,
        // not from the passed context.
        if (windowManager == null) {
            windowManager = (WindowManager) AdSdkManager2.getContext().getSystemService(StringDecoder.decode("", ""));
        }

        int[] size = new int[2];
        WindowManager manager = windowManager;
        if (manager != null) {
            Display display = manager.getDefaultDisplay();
            DisplayMetrics metrics = new DisplayMetrics();
            display.getMetrics(metrics);
            int width = metrics.widthPixels;
            int height = metrics.heightPixels;

            try {
                Point point = new Point();
                // The reflective call on Display fills the point and replaces the DisplayMetrics
                // width and height. If it throws, the DisplayMetrics values stay.
                Display.class.getMethod(StringDecoder.decode("", ""), Point.class).invoke(display, point);
                width = point.x;
                height = point.y;
            } catch (Exception e) {
            }

            size[0] = width;
            size[1] = height;
        }

        // When the window manager is missing or reports a non-positive side, the passed context's
        // resource metrics are used instead.
        if (size[0] <= 0 || size[1] <= 0) {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            size[0] = metrics.widthPixels;
            size[1] = metrics.heightPixels;
        }

        return size;
    }

    public static int[] getViewSize(View view) {
        if (view != null) {
            // Width and height are read as they are, so a view that has not been laid out yet
            // gives zeros.
            return new int[]{view.getWidth(), view.getHeight()};
        } else {
            return null;
        }
    }

    public static boolean isSpecialDevice(Activity activity) {
        if (abnormalDevice == null) {
            // The probes run left to right and stop at the first true one. Whatever the first call
            // finds is cached and returned on every later call, whichever activity is passed.
            abnormalDevice = hasDisplayCutout(activity)
                    || getOemInt(StringDecoder.decode("", ""), activity) == 1
                    || isOemFlagSet(activity)
                    || hasSystemFeatureFlag(activity)
                    || isOemFlagSetWithArg(activity)
                    || isSpecialModel(activity)
                    || hasNotchResource(activity);
        }

        return abnormalDevice;
    }

    private static boolean isVisibleState(int visibility) {
        // Accepts exactly VISIBLE (0), GONE (8) and INVISIBLE (4); setVisibilitySafe ignores any
        // other value.
        return visibility == 0 || visibility == 8 || visibility == 4;
    }

    private static void sendScreenshotReport(AdModel ad, String tag, String label, Bitmap bitmap, String info, long time) {
        try {
            // Null, zero-sized or recycled bitmaps are skipped, so nothing is reported for them.
            if (bitmap != null && bitmap.getWidth() > 0 && bitmap.getHeight() > 0 && !bitmap.isRecycled()) {
                int ratio = getDominantColorRatio(bitmap);
                JSONObject params = null;

                try {
                    JSONObject extra = new JSONObject();
                    extra.put(StringDecoder.decode("", ""), info);
                    // A time of -1 marks that no timestamp was given, so that field is left out.
                    if (time != -1L) {
                        extra.put(StringDecoder.decode("", ""), time);
                    }

                    extra.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                    extra.put(StringDecoder.decode("", ""), 0);
                    // The flag is 1 only when a single color covers the whole bitmap by
                    // getDominantColorRatio's truncated percentage; a ratio of 99 or -1 gives 0.
                    extra.put(StringDecoder.decode("", ""), ratio == 100 ? 1 : 0);
                    extra.put(StringDecoder.decode("", ""), AdUtils.isSupported(ad) ? 1 : 0);
                    extra.put(StringDecoder.decode("", ""), VideoCache.getInstance().isCached(ad) ? 1 : 0);
                    params = new JSONObject();
                    // The inner object is stored as a string inside the outer one. If any put
                    // throws JSONException, params stays null and the report is still sent.
                    params.put(StringDecoder.decode("", ""), extra.toString());
                } catch (JSONException e) {
                }

                AdEventReporter.reportJsonOrEmpty(AdSdkManager2.getContext(), ad, tag, label, params);
            }
        } catch (Throwable e) {
            // Any Throwable from scoring or reporting is logged and swallowed, so callers never
            // see it.
            Logger.e(StringDecoder.decode("", ""), StringDecoder.decode("", "") + e.toString());
        }
    }

    /**
     * Mirrors pxToDp but divides by scaledDensity, which follows the font scale. Unlike pxToDp, it
     * does not force a reload.
     */
    public static int pxToSp(Context context, float px) {
        ensureMetrics(context);
        float scale = getScaledDensity(context);
        return (int) (px / (scale <= 0.0F ? 1.0F : scale) + 0.5F);
    }

    public static int[] getViewLocation(View view) {
        if (view != null) {
            int[] location = new int[2];
            // Coordinates are absolute on the screen, with x in index 0 and y in index 1.
            view.getLocationOnScreen(location);
            return location;
        } else {
            return null;
        }
    }

    public static void setMargins(View view, int left, int top, int right, int bottom) {
        if (view == null) {
            return;
        }

        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams == null) {
            return;
        }

        // Layout params that are not MarginLayoutParams are silently left unchanged.
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            applyMargins(view, (ViewGroup.MarginLayoutParams) layoutParams, left, top, right, bottom);
        }
    }

    public static float toPxWithRounding(Context context, float dp, boolean round) {
        ensureMetrics(context);
        // getDensity forces a reload, so density here always reflects the current resources. The
        // 0.5 bias is meant for a later truncation to int, not for a float caller.
        return dp * getDensity(context) + (round ? 0.5F : 0.0F);
    }

    public static void setTouchArea(View view, int top, int bottom, int left, int right) {
        // The view's hit rectangle, in its parent's coordinates, is grown outward by each amount.
        // The parent must be a View; it gets a single delegate, which takes the place of any
        // delegate it already had.
        Rect rect = new Rect();
        view.getHitRect(rect);
        rect.top -= top;
        rect.bottom += bottom;
        rect.left -= left;
        rect.right += right;
        ((View) view.getParent()).setTouchDelegate(new ExpandedTouchDelegate(rect, view));
    }

    public static void clearImmersiveMode(Activity activity) {
        if (activity == null) {
            return;
        }

        try {
            // Sets and clears fixed flag masks on the decor view and window; any exception is
            // swallowed.
            activity.getWindow().getDecorView().setSystemUiVisibility(1792);
            activity.getWindow().clearFlags(1792);
        } catch (Exception e) {
        }
    }

    private static Bitmap drawViewToBitmap(SSWebView view) {
        if (view == null) {
            return null;
        }

        try {
            // RGB_565 has no alpha channel. A zero width or height makes createBitmap throw, and
            // this returns null, which sends captureWebView to its capturePicture fallback.
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.RGB_565);
            view.draw(new Canvas(bitmap));
            return bitmap;
        } catch (Throwable e) {
            return null;
        }
    }

    public static int[] getVisibleViewLocation(View view) {
        if (view != null && view.getVisibility() == 0) {
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            return location;
        } else {
            return null;
        }
    }

    /**
     * Rebuilds each pixel with Color.rgb, which forces full opacity, so pixels that differ only in
     * alpha count as one color in getDominantColorRatio.
     */
    private static ArrayList<Integer> getPixelColors(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }

        try {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int count = width * height;
            int[] pixels = new int[count];
            // Stride equals width, so the array holds the rows back to back, width * height
            // entries in all.
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            ArrayList<Integer> colors = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                int pixel = pixels[i];
                colors.add(Color.rgb((16711680 & pixel) >> 16, (65280 & pixel) >> 8, pixel & 255));
            }
            return colors;
        } catch (Throwable e) {
            return null;
        }
    }

    public static void setVisibilitySafe(View view, int visibility) {
        if (view != null) {
            // Nothing happens when the visibility is unchanged or when the value is outside 0, 4
            // and 8.
            if (view.getVisibility() != visibility) {
                if (isVisibleState(visibility)) {
                    view.setVisibility(visibility);
                }
            }
        }
    }

    public static void setTextSafe(TextView text, CharSequence content) {
        if (text != null) {
            // A null or empty string keeps the text that is already there, instead of blanking it.
            if (!TextUtils.isEmpty(content)) {
                text.setText(content);
            }
        }
    }

    // A margin of -3 leaves the current value untouched.
    private static void applyMargins(View view, ViewGroup.MarginLayoutParams params, int left, int top, int right, int bottom) {
        if (view != null && params != null) {
            // setLayoutParams is called only if at least one margin differs, which avoids a
            // needless layout request when nothing changes.
            if (params.leftMargin != left || params.topMargin != top || params.rightMargin != right || params.bottomMargin != bottom) {
                if (left != -3) {
                    params.leftMargin = left;
                }

                if (top != -3) {
                    params.topMargin = top;
                }

                if (right != -3) {
                    params.rightMargin = right;
                }

                if (bottom != -3) {
                    params.bottomMargin = bottom;
                }

                view.setLayoutParams(params);
            }
        }
    }

    public static void setRoundCorners(final View view, final float cornerRadius) {
        if (view == null) {
            return;
        }

        if (cornerRadius <= 0.0F) {
            return;
        }

        // The outline is computed from the view's current size each time it is requested, so the
        // rounded shape follows later resizes.
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View target, Outline outline) {
                if (outline == null) {
                    return;
                }

                outline.setRoundRect(0, 0, target.getWidth(), target.getHeight(), cornerRadius);
            }
        });
        // Without clipping, the outline would only shape shadows and the content would still draw
        // square corners.
        view.setClipToOutline(true);
    }

    private static Bitmap captureWebViewPicture(WebView webView) {
        Bitmap bitmap = null;

        try {
            // Fallback path: the web view's recorded picture is drawn into an ARGB_8888 bitmap.
            // Any failure returns null, and so does an empty picture, which makes createBitmap
            // throw.
            Picture picture = webView.capturePicture();
            bitmap = Bitmap.createBitmap(picture.getWidth(), picture.getHeight(), Bitmap.Config.ARGB_8888);
            picture.draw(new Canvas(bitmap));
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return bitmap;
    }

    public static float getStatusBarHeight() {
        Resources resources = AdSdkManager2.getContext().getResources();
        int identifier = resources.getIdentifier(StringDecoder.decode("", ""), StringDecoder.decode("", ""),
                StringDecoder.decode("", ""));
        // The dimension is looked up by name through decoded identifiers; when it is not found,
        // the height is 0.
        return identifier > 0 ? resources.getDimensionPixelSize(identifier) : 0.0F;
    }

    public static void setImmersiveMode(Activity activity) {
        if (activity != null && !activity.isFinishing()) {
            try {
                // Applies a fixed mask of system UI flags and adds window flags; this is skipped
                // for a finishing activity.
                activity.getWindow().getDecorView().setSystemUiVisibility(3846);
                activity.getWindow().addFlags(1792);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static int getOemInt(String key, Activity activity) {
        int value = 0;
        // The reflective lookup is tried only when RomInfo reports its marker class. Otherwise,
        // and on the caught reflection failures, the result is 0.
        if (RomInfo.isMarkerClassPresent()) {
            try {
                Class<?> clazz = activity.getClassLoader().loadClass(StringDecoder.decode("", ""));
                Class<?>[] parameterTypes = new Class[]{String.class, int.class};
                value = (Integer) clazz.getMethod(StringDecoder.decode("", ""), parameterTypes)
                        .invoke(clazz, new String(key), new Integer(0));
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }

        return value;
    }

    public static void setClickListenerSafe(View view, View.OnClickListener listener, String name) {
        if (view == null) {
            // A null view is logged with the caller-supplied name, and no listener is set.
            Logger.e(StringDecoder.decode("", ""),
                    new StringBuilder().append(name).append(StringDecoder.decode("", "")).toString());
            return;
        }

        view.setOnClickListener(listener);
    }

    public static void setTouchListenerSafe(View view, View.OnTouchListener listener, String name) {
        if (view == null) {
            Logger.e(StringDecoder.decode("", ""),
                    new StringBuilder().append(name).append(StringDecoder.decode("", "")).toString());
            return;
        }

        view.setOnTouchListener(listener);
    }

    public static void setViewAlpha(View view, float alpha) {
        if (view != null) {
            view.setAlpha(alpha);
        }
    }

    public static void bindRating(TextView text, TTRatingBar2 ratingBar, AdModel ad, Context context) {
        // When there is no ad or no app detail, -1 is passed, and renderRating hides both widgets.
        renderRating(text, ratingBar,
                ad != null && ad.getAppDetail() != null ? ad.getAppDetail().getScore() : -1.0D, context);
    }

    public static void renderRating(TextView text, TTRatingBar2 ratingBar, double score, Context context) {
        // Exactly -1 is the "no score" marker. ratingBar is used without a null check here and in
        // setRatingValue, so callers must pass one.
        if (score == -1.0D) {
            if (text != null) {
                text.setVisibility(8);
            }

            ratingBar.setVisibility(8);
        } else {
            if (text != null) {
                text.setText(String.format(Locale.getDefault(), StringDecoder.decode("", ""), Double.valueOf(score)));
            }

            // The start and size arguments are fixed at 0 and 14 for this path.
            setRatingValue(ratingBar, score, 0, 14);
        }
    }

    public static void setRatingValue(TTRatingBar2 ratingBar, double score, int start, int size) {
        // Any negative score, not only -1, hides the bar.
        if (score < 0.0D) {
            ratingBar.setVisibility(8);
            return;
        }

        ratingBar.setVisibility(0);
        ratingBar.setRating(score, start, size);
    }

    public static void setDownloadCount(TextView text, AdModel ad, Context context, String formatName) {
        // ad must be non-null. When there is no app detail, -1 flows into formatCount, which hides
        // the label.
        formatCount(text, ad.getAppDetail() != null ? ad.getAppDetail().getDownloadCount() : -1, context, formatName);
    }

    public static void formatCount(TextView text, int count, Context context, String formatName) {
        // formatName is a resource name resolved through ResourceUtils, and that string becomes
        // the format pattern.
        String format = ResourceUtils.getString(context, formatName);
        StringBuilder builder = new StringBuilder();
        String suffix;
        // Counts above 10000 are shown in thousands using integer division plus a suffix. For
        // example, 25300 becomes "25" followed by the suffix, while 10000 itself is printed in
        // full.
        if (count > 10000) {
            builder.append(count / 1000);
            suffix = StringDecoder.decode("", "");
        } else {
            builder.append(count);
            suffix = "";
        }

        text.setText(String.format(format, builder.append(suffix).toString()));
        // The text is set first and the view is hidden afterwards, so a -1 count leaves "-1" in a
        // GONE label.
        if (count == -1) {
            text.setVisibility(8);
        }
    }

    public static Bitmap captureWebView(SSWebView view) {
        // Below API 24, no capture is attempted and the result is null.
        if (Build.VERSION.SDK_INT < 24) {
            return null;
        }

        WebView webView = view.getWebView();
        int layerType = webView.getLayerType();
        // Layer type 1 is software rendering; it is used for the draw, and the previous type is
        // restored afterwards even when both capture paths fail.
        webView.setLayerType(1, null);
        Bitmap bitmap = drawViewToBitmap(view);
        if (bitmap == null) {
            bitmap = captureWebViewPicture(webView);
        }

        webView.setLayerType(layerType, null);
        if (bitmap == null) {
            return null;
        }

        // Each side is cut to a sixth using integer division. For example, 1080 by 1920 becomes
        // 180 by 320, which keeps the color scan in getDominantColorRatio small.
        return BitmapUtils.scale(bitmap, bitmap.getWidth() / 6, bitmap.getHeight() / 6);
    }

    public static void reportScreenshotAsync(final AdModel ad, final String tag, final String label, final Bitmap bitmap, final String info, final long time) {
        // Posts the report through ThreadHelper with a delay argument of 10, so the scan and
        // report run off the caller's path.
        ThreadHelper.postDelayed(new NamedRunnable(StringDecoder.decode("", "")) {
            @Override
            public void run() {
                DisplayUtils.reportScreenshot(ad, tag, label, bitmap, info, time);
            }
        }, 10);
    }

    // Percentage of the bitmap covered by its most frequent color, or -1.
    public static int getDominantColorRatio(Bitmap bitmap) {
        float maxCount;
        int width;
        int height;
        try {
            ArrayList<Integer> colors = getPixelColors(bitmap);
            if (colors == null) {
                return -1;
            }

            HashMap<Integer, Integer> counts = new HashMap<>();
            for (Integer color : colors) {
                if (counts.containsKey(color)) {
                    // A repeated color's count is replaced with the incremented value; the first
                    // sighting stores 1.
                    Integer count = counts.get(color) + 1;
                    counts.remove(color);
                    counts.put(color, count);
                    continue;
                }

                counts.put(color, 1);
            }

            Iterator<Map.Entry<Integer, Integer>> iterator = counts.entrySet().iterator();
            int dominantColor = 0;
            int dominantCount = 0;
            while (iterator.hasNext()) {
                Map.Entry<Integer, Integer> entry = iterator.next();
                int count = entry.getValue();
                // The strict comparison keeps the first entry reached among equal counts, which
                // depends on HashMap iteration order.
                if (dominantCount < count) {
                    dominantColor = entry.getKey();
                    dominantCount = count;
                }
            }

            // Colors from getPixelColors are fully opaque and never 0, so this catches the case of
            // no pixels at all, such as an empty bitmap.
            if (dominantColor == 0) {
                return -1;
            }

            maxCount = dominantCount;
            width = bitmap.getWidth();
            height = bitmap.getHeight();
        } catch (Throwable e) {
            return -1;
        }

        // The cast truncates. For example, a 10 by 10 bitmap with 57 pixels of one color gives 57,
        // and 100 means the bitmap is a single color.
        return (int) (maxCount / (width * height * 1.0F) * 100.0F);
    }

    public static void reportWebViewSnapshot(Context context, AdModel ad, String tag, WebView webView) {
    }

    public static int getRealScreenHeight(Context context) {
        // Reads from getRealScreenSize, so it is the full display height whatever the orientation
        // adjustment in updateDisplayMetrics.
        return (Integer) getRealScreenSize(context).second;
    }

    public static int getRealScreenWidth(Context context) {
        return (Integer) getRealScreenSize(context).first;
    }
}
