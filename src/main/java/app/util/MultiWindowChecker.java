/*
 * Decides on a configuration change whether the activity counts as being in multi-window mode, and
 * returns false unless a settings flag turns the check on. When a second flag is set, the answer
 * comes straight from the platform's isInMultiWindowMode. Otherwise the configuration's screen
 * size is converted from dp to pixels and compared with the display metrics from the window
 * manager. The height also gets a named dimension resource added when that resource exists. A
 * difference beyond a density-scaled tolerance on either axis counts as multi-window.
 */
package app.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import app.core2.ConstantTable;
import app.remote2.AdSdk;
import app.remote2.SessionHolder;
import ads.webview.AdServices;
import app.strings.StringTable;

// Reports multi-window mode when the configured screen size differs from the display size
// by more than a density-scaled tolerance
@TargetApi(24)
public class MultiWindowChecker extends CookieHelper {
    @Override
    public final boolean onConfigurationChanged(Activity activity, Configuration configuration) {
        boolean theatreEnabled = false;
        if ((Boolean) AdSdk.INSTANCE.settings.get(ConstantTable.MULTI_WINDOW_CHECK_ENABLED)) {
            if ((Boolean) AdSdk.INSTANCE.settings.get(ConstantTable.USE_PLATFORM_MULTI_WINDOW_CHECK)) {
                theatreEnabled = activity.isInMultiWindowMode();
            } else {
                // Configuration sizes are in dp while the display metrics are in pixels, so both
                // sides are converted before the comparison.
                int configHeight = SessionHolder.INSTANCE.config.dpToPixelsFromContext(activity, configuration.screenHeightDp);
                int configWidth = SessionHolder.INSTANCE.config.dpToPixelsFromContext(activity, configuration.screenWidthDp);
                WindowManager windowManager = (WindowManager) activity
                        .getApplicationContext().getSystemService(StringTable.get("", ""));
                DisplayMetrics metrics = AdServices.INSTANCE.webUtils.getDisplayMetrics(windowManager);
                int displayHeight = metrics.heightPixels;
                int displayWidth = metrics.widthPixels;
                int dimensionId = activity.getResources().getIdentifier(StringTable.get("", ""),
                        StringTable.get("", ""), StringTable.get("", ""));
                // getIdentifier returns 0 when the resource is not found, so the height is
                // adjusted only for a real id.
                if (dimensionId > 0) {
                    configHeight += activity.getResources().getDimensionPixelSize(dimensionId);
                }

                // For density 2.0, the value 2.5 rounds to 3, and a tolerance of 10 gives 30
                // pixels; density 1.0 gives 2.
                int multiWindowDistance = (int) Math.round(activity.getResources().getDisplayMetrics().density + 0.5) * (Integer) AdSdk.INSTANCE.settings.get(ConstantTable.MULTI_WINDOW_SIZE_TOLERANCE);
                // The comparison is strict, so a difference exactly equal to the tolerance does
                // not count.
                boolean isTheatreHeight = Math.abs(displayHeight - configHeight) > multiWindowDistance;
                boolean isTheatreWidth = Math.abs(displayWidth - configWidth) > multiWindowDistance;
                if (isTheatreHeight || isTheatreWidth) {
                    theatreEnabled = true;
                }
            }
        } else {
            theatreEnabled = false;
        }

        return theatreEnabled;
    }
}
