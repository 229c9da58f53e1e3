/*
 * A FrameLayout that wraps a given child view, keeps that child shifted up by the frame's own
 * offset in the window, and stacks optional top and bottom text labels over it. create sizes the
 * frame from the config's first chip, adds the child, registers the frame for scroll and
 * global-layout callbacks, then adds a RelativeLayout holding the labels built from two optional
 * JSON objects. On every scroll or layout pass the child's Y is set to minus the frame's window Y,
 * so the child stays at the window's top edge while the frame moves.
 */
package app.core2;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.remote2.SessionHolder;

import org.json.JSONObject;

public final class PinnedOverlayView extends FrameLayout implements ViewTreeObserver.OnScrollChangedListener, ViewTreeObserver.OnGlobalLayoutListener {
  public final Context context;
  /**
   * Set by create before the tree observers are registered; both callbacks dereference it.
   */
  public View view;

  @Override
  public final void onGlobalLayout() {
    int[] location = new int[2];
    getLocationInWindow(location);
    // If the frame sits 300 px down the window, the child gets y = -300 relative to the frame,
    // which puts it at window y 0.
    view.setY(-location[1]);
  }

  @Override
  public final void onScrollChanged() {
    int[] location = new int[2];
    getLocationInWindow(location);
    view.setY(-location[1]);
  }

  /** Factory for PinnedOverlayView */
  public static PinnedOverlayView create(Context context, View view, RemoteConfig2 config) {
    PinnedOverlayView overlay = new PinnedOverlayView(context);
    // With no chips, or no resources or display metrics, no layout params are set here and the
    // frame keeps whatever its parent assigns.
    if (!config.chips.isEmpty()) {
      Resources resources = overlay.context.getResources();
      if (resources != null) {
        DisplayMetrics metrics = resources.getDisplayMetrics();
        if (metrics != null) {
          // The first chip's count and index are scaled by density into width and height in
          // pixels: 320 by 50 at density 2.0 gives 640 by 100 px, with any fraction dropped by the
          // int cast.
          final int overlayWidth = (int) (((JsonEntry) config.chips.get(0)).count * metrics.density);
          final int overlayHeight = (int) (((JsonEntry) config.chips.get(0)).index * metrics.density);
          overlay.setLayoutParams(new FrameLayout.LayoutParams(overlayWidth, overlayHeight));
        }
      }
    }
    overlay.view = view;
    overlay.addView(view);
    // The listeners are added only after the child is assigned and attached, so the first callback
    // finds view set.
    ViewObserverHelper.addScrollChangedListener(overlay, overlay);
    ViewObserverHelper.addGlobalLayoutListener(overlay, overlay);
    JSONObject labelJson = config.layout;
    RelativeLayout relativeLayout = new RelativeLayout(overlay.context);
    // config.layout must be non-null; either label object may be missing, in which case no label
    // is added, but the RelativeLayout is still added.
    JSONObject subjectObj = labelJson.optJSONObject(StringTable.MessageBuilder.decode("", ""));
    if (subjectObj != null) {
      overlay.addLabel(subjectObj, relativeLayout, RelativeLayout.ALIGN_PARENT_TOP);
    }
    JSONObject bodyObj = labelJson.optJSONObject(StringTable.MessageBuilder.decode("", ""));
    if (bodyObj != null) {
      overlay.addLabel(bodyObj, relativeLayout, RelativeLayout.ALIGN_PARENT_BOTTOM);
    }
    overlay.addView(relativeLayout);
    return overlay;
  }

  public PinnedOverlayView(Context context) {
    super(context);
    this.context = context;
  }

  public final void addLabel(JSONObject label, RelativeLayout relativeLayout, int align) {
    TextView textView = new TextView(context);
    textView.setTextColor(Color.WHITE);
    textView.setBackgroundColor(Color.BLACK);
    textView.setGravity(Gravity.CENTER);
    // A missing text gives an empty label; the text size defaults to 11 in setTextSize's sp units,
    // the padding to 0 and the height to 15.
    textView.setText(label.optString(StringTable.MessageBuilder.decode("", ""), ""));
    textView.setTextSize((float) label.optDouble(StringTable.MessageBuilder.decode("", ""), 11.0));
    double padding = label.optDouble(StringTable.MessageBuilder.decode("", ""), 0.0);
    // Padding and height are converted from dp to pixels through the shared session config after
    // the double is cut to an int, so 7.9 becomes 7 before conversion.
    int paddingPx = SessionHolder.INSTANCE.config.dpToPixelsFromContext(context, (int) padding);
    textView.setPadding(0, paddingPx, 0, paddingPx);
    int height = SessionHolder.INSTANCE.config.dpToPixelsFromContext(context, (int) label.optDouble(StringTable.MessageBuilder.decode("", ""), 15.0));
    // Labels span the full width, and align pins each one to the top or bottom of the
    // RelativeLayout.
    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
    params.addRule(align);
    relativeLayout.addView(textView, params);
  }
}
