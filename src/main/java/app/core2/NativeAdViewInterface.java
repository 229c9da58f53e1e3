/*
 * Contract for a native ad view controller. It covers lifecycle hooks, binding and attaching
 * views, impression and click recording, touch forwarding, and bundle save and restore. It also
 * covers building JSON from views, string commands, and setters for a custom-click listener and
 * remote string and event sources.
 */
package app.core2;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import java.util.Map;

import org.json.JSONObject;

import app.remote2.RemoteEventSource;
import app.remote2.RemoteStringSource;

public interface NativeAdViewInterface {
    int getViewState();

    void onDetached();

    void onPause();

    void onResume();

    void onDestroy();

    void onRecordImpression();

    void onRecordClick();

    /**
     * bindViews, buildAssetJson and buildClickJson take the same parameters: a view, two maps and
     * a scale type. Implementations can therefore collect the views the same way for binding and
     * for JSON.
     */
    void bindViews(View view, Map map, Map map2, ImageView.ScaleType scaleType);

    boolean processBundle(Bundle bundle);

    boolean isCustomClickEnabled();

    void attachView(View view);

    boolean isReady();

    void onTouch(MotionEvent motionEvent, View view);

    void registerListeners(View view, Map map, Map map2, View.OnTouchListener onTouchListener, View.OnClickListener onClickListener);

    /**
     * performClickWithSource takes the same arguments as performClick plus a trailing int.
     */
    void performClick(View view, View view2, Map map, Map map2, boolean z, ImageView.ScaleType scaleType);

    void onSaveBundle(Bundle bundle);

    void onRestoreBundle(Bundle bundle);

    JSONObject buildAssetJson(View view, Map map, Map map2, ImageView.ScaleType scaleType);

    void performClickWithSource(View view, View view2, Map map, Map map2, boolean z, ImageView.ScaleType scaleType, int i);

    void handleCommand(String str);

    void detachView(View view);

    void setCustomClickListener(CustomClickListener listener);

    void setStringSource(RemoteStringSource source);

    JSONObject buildClickJson(View view, Map map, Map map2, ImageView.ScaleType scaleType);

    void setEventSource(RemoteEventSource source);
}
