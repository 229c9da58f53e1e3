/*
 * Handles display cutouts on API 28 and later. When an activity is paused, the cutout flag is on,
 * no device token is stored and the activity is not in multi-window mode, the window is switched
 * to cutout mode 1 and an insets listener is installed. The insets that arrive record the cutout's
 * bounding rectangles as a string in the settings store, or store an empty string when there is no
 * cutout. The window then goes back to mode 2. A separate override reports the minimum volume of
 * stream 3, AudioManager.STREAM_MUSIC.
 */
package app.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Rect;
import android.media.AudioManager;
import android.text.TextUtils;
import android.view.DisplayCutout;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;

import ads.webview.AdServices;
import app.core2.ConstantTable;
import app.remote2.AdSdk;
import app.text.StringDecoder;

import java.util.Locale;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
    @TargetApi(28)
public class CutoutHelper extends ChannelHelper {

  @Override
  public final void onActivityPaused(Activity activity) {
    if ((Boolean) AdSdk.instance.flagStore.get(ConstantTable.CUTOUT_ENABLED)
        && ((SettingsStore) AdServices.instance.settingsProvider.get()).getDeviceToken() == null
        && !activity.isInMultiWindowMode()) {
      setCutoutMode(true, activity);
      activity.getWindow().getDecorView().setOnApplyWindowInsetsListener(
          (view, insets) -> CutoutHelper.applyInsets(activity, view, insets));
    }
  }

  /**
   * Runs as the decor view's insets listener. It records the cutout only while no token is stored,
   * but it always resets the cutout mode to 2 and passes the insets to the view's default handling
   * so layout continues.
   */
  public static final WindowInsets applyInsets(final Activity activity, final View view,
      final WindowInsets inset) {
    AdServices services = AdServices.instance;
    if (((SettingsStore) services.settingsProvider.get()).getDeviceToken() == null) {
      DisplayCutout cutout = inset.getDisplayCutout();
      String str = "";
      if (cutout != null) {
        SettingsStore settings = services.settingsProvider.get();
        // Joins the bounding rectangles of the cutout into one string
        for (Rect rect : cutout.getBoundingRects()) {
          // Each rectangle is formatted with Locale.US so the digits don't vary with the user's
          // locale.
          final var bounds = new Object[] { rect.left , rect.top , rect.right , rect.bottom};
          String formatted = String.format(Locale.US, StringDecoder.decode("", ""), bounds);
          // The separator goes only between entries, so a single rectangle produces no separator.
          if (!TextUtils.isEmpty(str)) {
            str = str.concat(StringDecoder.decode("", ""));
          }
          str = str.concat(String.valueOf(formatted));
        }
        ((SettingsStore) settings).setDeviceToken(str);

      } else {
        ((SettingsStore) services.settingsProvider.get()).setDeviceToken("");
      }
    }
    setCutoutMode(false, activity);
    return view.onApplyWindowInsets(inset);
  }

  public static final void setCutoutMode(boolean cutout, Activity activity) {
    Window window = activity.getWindow();
    final WindowManager.LayoutParams attributes = window.getAttributes();
    // true maps to LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES (1) and false to
    // LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER (2).
    int cutoutMode = cutout ? 1 : 2;
    // Attributes are reapplied only when the mode actually changes, which avoids a window update
    // on every insets pass.
    if (cutoutMode != attributes.layoutInDisplayCutoutMode) {
      attributes.layoutInDisplayCutoutMode = cutoutMode;
      window.setAttributes(attributes);
    }
  }

  @Override
  public final int getRingerMode(AudioManager am) {
    return am.getStreamMinVolume(3);
  }

}
