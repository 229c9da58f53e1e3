package app.core2;

import android.view.View;
import android.widget.FrameLayout;

import java.util.Map;

import org.json.JSONObject;

import app.core2.Wrapper;

public interface NativeAdView2 extends View.OnClickListener, View.OnTouchListener {
    void registerClickableView(String name, View view);

    View getViewByName(String name);

    View getWebView();

    FrameLayout getAdContainer();

    TrackedViewEntry getVideoController();

    Wrapper getAdInfo();

    String getAdUnitId();

    JSONObject getAssetsJson();

    Map getMainAssets();

    Map getNativeAssets();

    JSONObject getExtrasJson();

    Map getExtraAssets();
}
