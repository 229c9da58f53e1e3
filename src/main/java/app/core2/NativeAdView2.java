/*
 * Interface for a native ad view that also acts as a click and touch listener. Views are
 * registered and looked up by name, and the ad's assets and extras are exposed both as JSON
 * objects and as maps.
 */
package app.core2;

import app.wrapper.ObjectWrapper;

import android.view.View;
import android.widget.FrameLayout;

import java.util.Map;

import org.json.JSONObject;


public interface NativeAdView2 extends View.OnClickListener, View.OnTouchListener {
    void registerClickableView(String name, View view);

    View getViewByName(String name);

    View getWebView();

    FrameLayout getAdContainer();

    TrackedViewEntry getVideoController();

    ObjectWrapper getAdInfo();

    String getAdUnitId();

    JSONObject getAssetsJson();

    Map getMainAssets();

    Map getNativeAssets();

    JSONObject getExtrasJson();

    Map getExtraAssets();
}
