/*
 * Builds JSON snapshots of views for reporting: sizes and positions, visible rectangles, tap
 * coordinates, screen lock and secure-window state, and what kind of container holds a view. Pixel
 * values pass through SessionHolder's pixelsToDips, so the JSON is in density-independent units.
 * getScreenLocation supplies on-screen coordinates to the geometry builders, and rectToJson is
 * reused whenever a visible rectangle is available. Optional fields are gated by flags read from
 * AdSdk's settings at call time. The last two methods are plain gate checks on package name and
 * version against those same settings.
 */
package app.util;

import android.app.KeyguardManager;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import app.remote2.AdSdk;
import app.remote2.SessionHolder;
import app.core2.ConfigKeys;
import app.core2.HexCharMatcher;
import app.core2.Logger2;
import app.core2.Owner3;
import app.core2.RemoteConfig2;
import app.core2.SplitStrategy;
import ads.webview.AdServices;
import strings.StringDecoder;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public final class ViewInfoUtil {
    /**
     * Maps a LayoutParams dimension to a code: WRAP_CONTENT (-2) gives 4, MATCH_PARENT (-1) gives
     * 3, and any exact size gives 2. Callers subtract 1, so the stored values are 3, 2 and 1.
     */
    public static int layoutSizeCode(int id) {
        if (id == -2) return 4;
        if (id == -1) return 3;
        return 2;
    }

    /**
     * Writes width as right minus left and height as bottom minus top, then left and top, all in
     * dips. For Rect(10, 20, 110, 70) that is 100 px by 50 px at (10, 20) before conversion.
     */
    public static JSONObject rectToJson(Context context, Rect rect) throws JSONException {
        JSONObject json = new JSONObject();
        json.put(StringDecoder.decode("", ""), SessionHolder.INSTANCE.config.pixelsToDips(context, rect.right - rect.left));
        json.put(StringDecoder.decode("", ""), SessionHolder.INSTANCE.config.pixelsToDips(context, rect.bottom - rect.top));
        json.put(StringDecoder.decode("", ""), SessionHolder.INSTANCE.config.pixelsToDips(context, rect.left));
        json.put(StringDecoder.decode("", ""), SessionHolder.INSTANCE.config.pixelsToDips(context, rect.top));
        json.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        return json;
    }

    /**
     * Subtracts the anchor's on-screen origin from the raw screen coordinates. A raw touch at
     * (300, 500) on an anchor at (100, 200) gives (200, 300); a null anchor leaves the raw
     * coordinates unchanged because its location is {0, 0}.
     */
    public static Point relativeTouchPoint(MotionEvent evt, View anchor) {
        int[] loc = getScreenLocation(anchor);
        return new Point((int) evt.getRawX() - loc[0], (int) evt.getRawY() - loc[1]);
    }

    public static WindowManager.LayoutParams createOverlayParams() {
        // The five-argument constructor sets wrap-content width and height, type 0, flags 0 and a
        // pixel format; type and flags are then overwritten.
        WindowManager.LayoutParams wmParams = new WindowManager.LayoutParams(-2, -2, 0, 0, -2);
        // The flags come straight from the settings value, so that value must be an Integer, or
        // the cast throws.
        wmParams.flags = (Integer) AdSdk.INSTANCE.settings.get(ConfigKeys.OVERLAY_WINDOW_FLAGS);
        wmParams.type = 2;
        wmParams.gravity = 8388659;
        return wmParams;
    }

    /**
     * Combines the relative point and the screen point, converted to dips, into one nested object
     * next to the extra string.
     */
    public static JSONObject buildTapInfo(String extra, Context appCtx, Point screen, Point rel) {
        JSONObject root = null;
        try {
            root = new JSONObject();
            try {
                JSONObject pos = new JSONObject();
                pos.put(StringDecoder.decode("", ""), SessionHolder.INSTANCE.config.pixelsToDips(appCtx, rel.x));
                pos.put(StringDecoder.decode("", ""), SessionHolder.INSTANCE.config.pixelsToDips(appCtx, rel.y));
                pos.put(StringDecoder.decode("", ""), SessionHolder.INSTANCE.config.pixelsToDips(appCtx, screen.x));
                pos.put(StringDecoder.decode("", ""), SessionHolder.INSTANCE.config.pixelsToDips(appCtx, screen.y));
                root.put(StringDecoder.decode("", ""), pos);
            } catch (JSONException e) {
                Logger2.errorWithThrowable(StringDecoder.decode("", ""), e);
            }
            root.put(StringDecoder.decode("", ""), extra);
            return root;
        } catch (Exception e2) {
            Logger2.errorWithThrowable(StringDecoder.decode("", ""), e2);
            return root;
        }
    }

    /**
     * Returns an empty object when either map or root view is null. Each still-live weakly held
     * view gets its own entry under its map key. Offsets are measured from the root view's screen
     * origin, so a view at screen (150, 400) under a root at (0, 300) is reported at (150, 100)
     * before dip conversion.
     */
    public static JSONObject collectViewsJson(Context appCtx, Map<String, WeakReference<View>> views, Map<String, ?> flagMap, View rootView, ImageView.ScaleType scaleType) {
        int[] lRoot;
        JSONObject root = new JSONObject();
        if (views != null && rootView != null) {
            lRoot = getScreenLocation(rootView);
            Set<Map.Entry<String, WeakReference<View>>> entrySet = views.entrySet();
            for (Map.Entry<String, WeakReference<View>> entry : entrySet) {
                // Views whose weak reference has been cleared are skipped, so the result can hold
                // fewer entries than the map.
                View target = (View) ((WeakReference) entry.getValue()).get();
                if (target != null) {
                    int[] lTarget = getScreenLocation(target);
                    JSONObject sJson = new JSONObject();
                    JSONObject szObj = new JSONObject();
                    try {
                        szObj.put(StringDecoder.decode("", ""), SessionHolder.INSTANCE.config.pixelsToDips(appCtx, target.getMeasuredWidth()));
                        szObj.put(StringDecoder.decode("", ""), SessionHolder.INSTANCE.config.pixelsToDips(appCtx, target.getMeasuredHeight()));
                        szObj.put(StringDecoder.decode("", ""), SessionHolder.INSTANCE.config.pixelsToDips(appCtx, lTarget[0] - lRoot[0]));
                        szObj.put(StringDecoder.decode("", ""), SessionHolder.INSTANCE.config.pixelsToDips(appCtx, lTarget[1] - lRoot[1]));
                        szObj.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                        sJson.put(StringDecoder.decode("", ""), szObj);
                        JSONObject vJson = new JSONObject();
                        Rect vis = new Rect();
                        // getLocalVisibleRect gives the visible part in the view's own
                        // coordinates. When nothing is visible, the fallback writes zero size at
                        // the view's root-relative offset.
                        if (target.getLocalVisibleRect(vis)) {
                            vJson = rectToJson(appCtx, vis);
                        } else {
                            vJson.put(StringDecoder.decode("", ""), 0);
                            vJson.put(StringDecoder.decode("", ""), 0);
                            vJson.put(StringDecoder.decode("", ""), SessionHolder.INSTANCE.config.pixelsToDips(appCtx, lTarget[0] - lRoot[0]));
                            vJson.put(StringDecoder.decode("", ""), SessionHolder.INSTANCE.config.pixelsToDips(appCtx, lTarget[1] - lRoot[1]));
                            vJson.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                        }
                        sJson.put(StringDecoder.decode("", ""), vJson);
                        // Matrix, layout codes, id path and scale type are added only for the
                        // entry under this one key, and each only when its setting is on.
                        if (((String) entry.getKey()).equals(StringDecoder.decode("", ""))) {
                            if ((Boolean) AdSdk.INSTANCE.settings.get(ConfigKeys.INCLUDE_VIEW_MATRIX)) {
                                sJson.put(StringDecoder.decode("", ""), target.getMatrix().toShortString());
                            }
                            if ((Boolean) AdSdk.INSTANCE.settings.get(ConfigKeys.INCLUDE_LAYOUT_SIZE_CODES)) {
                                ViewGroup.LayoutParams lp = target.getLayoutParams();
                                sJson.put(StringDecoder.decode("", ""), layoutSizeCode(lp.width) - 1);
                                sJson.put(StringDecoder.decode("", ""), layoutSizeCode(lp.height) - 1);
                            }
                            if ((Boolean) AdSdk.INSTANCE.settings.get(ConfigKeys.INCLUDE_VIEW_ID_PATH)) {
                                // The id path starts at the target and climbs while the parent is
                                // a View, so it stops at the first non-View parent at the top of
                                // the hierarchy.
                                ArrayList<Integer> ids = new ArrayList<>();
                                ids.add(target.getId());
                                ViewParent p = target.getParent();
                                while (p instanceof View) {
                                    ids.add(((View) p).getId());
                                    p = p.getParent();
                                }
                                sJson.put(StringDecoder.decode("", ""), TextUtils.join(StringDecoder.decode("", ""), ids));
                            }
                            if ((Boolean) AdSdk.INSTANCE.settings.get(ConfigKeys.INCLUDE_SCALE_TYPE) && scaleType != null) {
                                sJson.put(StringDecoder.decode("", ""), scaleType.ordinal());
                            }
                        }
                        // TextViews also report colour, text size in pixels and the current text.
                        if (target instanceof TextView) {
                            TextView tv = (TextView) target;
                            sJson.put(StringDecoder.decode("", ""), tv.getCurrentTextColor());
                            sJson.put(StringDecoder.decode("", ""), tv.getTextSize());
                            sJson.put(StringDecoder.decode("", ""), tv.getText());
                        }
                        // True only when flagMap names this key and the view is clickable; a null
                        // flagMap always gives false.
                        sJson.put(StringDecoder.decode("", ""), flagMap != null && flagMap.containsKey(entry.getKey()) && target.isClickable());
                        root.put((String) entry.getKey(), sJson);
                    } catch (JSONException e) {
                        Logger2.warnChunked(StringDecoder.decode("", ""));
                    }
                }
            }
        }
        return root;
    }

    /**
     * A null root gives an empty object. Otherwise it records whether the root's window is secure
     * and whether the keyguard is locked.
     */
    public static JSONObject buildScreenStateJson(Context passedCtx, View root) {
        JSONObject json = new JSONObject();
        if (root == null) {
            return json;
        }
        try {
            json.put(StringDecoder.decode("", ""), AdServices.INSTANCE.webUtils.isSecureWindow(root));
            AdServices services = AdServices.INSTANCE;
            WebUtils webUtils = services.webUtils;
            String lockedKey = StringDecoder.decode("", "");
            Context ctx = passedCtx != null ? passedCtx : null;
            // The locked flag defaults to false when there is no context or no KeyguardManager.
            boolean locked = false;
            if (ctx != null) {
                KeyguardManager km = WebUtils.getKeyguardManager(ctx);
                if (km != null) {
                    locked = km.isKeyguardLocked();
                }
            }
            json.put(lockedKey, locked);
        } catch (JSONException e) {
            Logger2.warnChunked(StringDecoder.decode("", ""));
        }
        return json;
    }

    /**
     * One setting chooses between two checks: whether any ancestor is a ScrollView, or whether an
     * AdapterView ancestor reports a list position for the root. A null root gives an empty
     * object.
     */
    public static JSONObject buildParentContainerJson(View root) {
        JSONObject json = new JSONObject();
        if (root == null) {
            return json;
        }
        try {
            if ((Boolean) AdSdk.INSTANCE.settings.get(ConfigKeys.CHECK_SCROLL_VIEW_PARENT)) {
                String key = StringDecoder.decode("", "");
                WebUtils webUtils = AdServices.INSTANCE.webUtils;
                ViewParent parent = root.getParent();
                // Climbs the parent chain until a ScrollView is found or the top is passed; a
                // non-null result means one was found.
                while (parent != null && !(parent instanceof ScrollView)) {
                    parent = parent.getParent();
                }
                json.put(key, parent != null);
            } else {
                WebUtils webUtils = AdServices.INSTANCE.webUtils;
                ViewParent parent2 = root.getParent();
                while (parent2 != null && !(parent2 instanceof AdapterView)) {
                    parent2 = parent2.getParent();
                }
                // getPositionForView returns -1 when the view is not in the adapter's items, so
                // true needs an AdapterView ancestor and a valid position.
                json.put(StringDecoder.decode("", ""), parent2 != null ? ((AdapterView) parent2).getPositionForView(root) != -1 : false);
            }
        }
        catch (Exception exception) {}
        return json;
    }

    /**
     * Reports the root's measured size, screen position, the size clipped to its ancestors, and
     * its visible rectangle. Then it optionally adds a parent-container code and layout size
     * codes. A null root gives an empty object.
     */
    public static JSONObject buildViewInfoJson(Context passedCtx, View root) {
        String className;
        JSONObject root2 = new JSONObject();
        if (root == null) {
            return root2;
        }
        try {
            int[] xy = getScreenLocation(root);
            int[] wh = { root.getMeasuredWidth(), root.getMeasuredHeight() };
            // Shrinks the size to the smallest measured size of each ViewGroup ancestor. An 800
            // px-wide view in a 600 px-wide parent under a 1080 px root ends with width 600.
            for (ViewParent parent = root.getParent(); parent instanceof ViewGroup; parent = parent.getParent()) {
                ViewGroup parent1 = (ViewGroup) parent;
                wh[0] = Math.min(parent1.getMeasuredWidth(), wh[0]);
                wh[1] = Math.min(parent1.getMeasuredHeight(), wh[1]);
            }
            JSONObject origin = new JSONObject();
            origin.put(StringDecoder.decode("", ""), SessionHolder.INSTANCE.config.pixelsToDips(passedCtx, root.getMeasuredWidth()));
            origin.put(StringDecoder.decode("", ""), SessionHolder.INSTANCE.config.pixelsToDips(passedCtx, root.getMeasuredHeight()));
            origin.put(StringDecoder.decode("", ""), SessionHolder.INSTANCE.config.pixelsToDips(passedCtx, xy[0]));
            origin.put(StringDecoder.decode("", ""), SessionHolder.INSTANCE.config.pixelsToDips(passedCtx, xy[1]));
            origin.put(StringDecoder.decode("", ""), SessionHolder.INSTANCE.config.pixelsToDips(passedCtx, wh[0]));
            origin.put(StringDecoder.decode("", ""), SessionHolder.INSTANCE.config.pixelsToDips(passedCtx, wh[1]));
            origin.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            root2.put(StringDecoder.decode("", ""), origin);
            JSONObject visRect = new JSONObject();
            Rect r = new Rect();
            // getGlobalVisibleRect gives the visible part in window coordinates; when nothing is
            // visible, the fallback writes zero size at the view's screen location.
            if (root.getGlobalVisibleRect(r)) {
                visRect = rectToJson(passedCtx, r);
            } else {
                visRect.put(StringDecoder.decode("", ""), 0);
                visRect.put(StringDecoder.decode("", ""), 0);
                visRect.put(StringDecoder.decode("", ""), SessionHolder.INSTANCE.config.pixelsToDips(passedCtx, xy[0]));
                visRect.put(StringDecoder.decode("", ""), SessionHolder.INSTANCE.config.pixelsToDips(passedCtx, xy[1]));
                visRect.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            }
            root2.put(StringDecoder.decode("", ""), visRect);
        } catch (Exception e) {
            Logger2.warnChunked(StringDecoder.decode("", ""));
        }

        // Container type code based on a value the parent reports through reflection
        if ((Boolean) AdSdk.INSTANCE.settings.get(ConfigKeys.INCLUDE_PARENT_CONTAINER_TYPE)) {
            // Calls a no-argument method on the parent by reflection and expects a String back. A
            // missing method, a null parent or an invocation failure all become an empty name.
            ViewParent parent = root.getParent();
            if (parent != null) {
                try {
                    Method m = parent.getClass().getMethod(StringDecoder.decode("", ""));
                    Object name = m.invoke(parent);
                    className = (String) name;
                } catch (NoSuchMethodException ex) {
                    className = "";
                } catch (SecurityException | IllegalAccessException
                        | InvocationTargetException ex) {
                    Logger2.errorWithThrowable(StringDecoder.decode("", ""), ex);
                    className = "";
                }
            } else {
                className = "";
            }
            try {
                // An empty or unmatched name falls through to code 0; only the two exact matches
                // give 1 or 2.
                if (className.equals(StringDecoder.decode("", ""))) {
                    root2.put(StringDecoder.decode("", ""), 1);
                } else if (className.equals(StringDecoder.decode("", ""))) {
                    root2.put(StringDecoder.decode("", ""), 2);
                } else {
                    root2.put(StringDecoder.decode("", ""), 0);
                }
            } catch (JSONException e) {
                Logger2.errorWithThrowable(StringDecoder.decode("", ""), e);
            }
        }

        // Layout size codes
        if ((Boolean) AdSdk.INSTANCE.settings.get(ConfigKeys.INCLUDE_LAYOUT_SIZE_CODES)) {
            try {
                // Uses the same codes as collectViewsJson: wrap-content gives 3, match-parent 2
                // and an exact size 1.
                ViewGroup.LayoutParams lp = root.getLayoutParams();
                root2.put(StringDecoder.decode("", ""), layoutSizeCode(lp.width) - 1);
                root2.put(StringDecoder.decode("", ""), layoutSizeCode(lp.height) - 1);
            } catch (Exception e) {
                Logger2.warnChunked(StringDecoder.decode("", ""));
            }
        }
        return root2;
    }

    /**
     * Returns {0, 0} for a null view, so callers can subtract it without a null check.
     */
    public static int[] getScreenLocation(View source) {
        int[] loc = {0, 0};
        if (source != null) {
            source.getLocationOnScreen(loc);
        }
        return loc;
    }

    /**
     * Returns false whenever rc.locked is false, before any setting is read. Otherwise a global
     * setting, when enabled, decides alone; if not, the package name must exactly match one entry
     * of the semicolon-separated list.
     */
    public static boolean isPackageWhitelisted(Context passedCtx, RemoteConfig2 rc) {
        if (!rc.locked) {
            return false;
        }
        if ((Boolean) AdSdk.INSTANCE.settings.get(ConfigKeys.USE_GLOBAL_PACKAGE_SETTING)) {
            return (Boolean) AdSdk.INSTANCE.settings.get(ConfigKeys.GLOBAL_PACKAGE_SETTING_VALUE);
        }
        String packages = (String) AdSdk.INSTANCE.settings.get(ConfigKeys.ALLOWED_PACKAGE_LIST);
        // An empty list or a missing context means no package can match.
        if (packages.isEmpty() || passedCtx == null) {
            return false;
        }
        String pkg = passedCtx.getPackageName();
        // With the list "a.b;c.d" and package "c.d", the split gives "a.b" then "c.d", and the
        // second entry returns true.
        Owner3 splitter = Owner3.forMatcher(new HexCharMatcher(';'));
        Iterator iterator = ((SplitStrategy) splitter.strategy).split(splitter, packages);
        while (iterator.hasNext()) {
            if (((String) iterator.next()).equals(pkg)) return true;
        }
        return false;
    }

    /**
     * Passes when version checking is off or newer versions are allowed; otherwise the version
     * must be at most 15299999, so 15300000 fails.
     */
    public static boolean isVersionAllowed(int version) {
        return !(Boolean) AdSdk.INSTANCE.settings.get(ConfigKeys.VERSION_CHECK_ENABLED)
                || (Boolean) AdSdk.INSTANCE.settings.get(ConfigKeys.ALLOW_NEWER_VERSIONS)
                || version <= 15299999;
    }
}
