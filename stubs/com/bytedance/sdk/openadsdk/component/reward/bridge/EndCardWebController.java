// Stands in for the Pangle SDK's reward page end card web controller (com.bytedance.sdk.openadsdk.component.reward),
// not in the project: the ad web view is a stand-in here, so the end card loads nothing remote and answers from the
// fields it holds.
package com.bytedance.sdk.openadsdk.component.reward.bridge;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.bytedance.sdk.component.widget.SSWebView;
import com.bytedance.sdk.openadsdk.common.EndCardView;
import com.bytedance.sdk.openadsdk.jslistener.JsListener;

public class EndCardWebController {

    private final Context context;
    private boolean showDownloadBar = true;
    private SSWebView webView;
    private View backgroundView;
    private EndCardView endCardView;
    private JsListener jsListener;
    private boolean rewardVideo;
    private String url;
    private boolean stopped;
    private boolean loaded;
    private boolean shown;

    public EndCardWebController(Context context) {
        this.context = context;
    }

    /** Whether the end card's page has loaded: nothing remote loads, so it has not. */
    public boolean isLoaded() {
        return loaded;
    }

    /** Whether the end card shows. */
    public boolean isShown() {
        return shown;
    }

    public void setShowDownloadBar(boolean showDownloadBar) {
        this.showDownloadBar = showDownloadBar;
    }

    /** Makes the end card's web view and the background behind it. */
    public void init() {
        if (webView == null) {
            webView = new SSWebView(context);
            backgroundView = new View(context);
        }
    }

    public SSWebView getWebView() {
        return webView;
    }

    public View getBackgroundView() {
        return backgroundView;
    }

    public void setEndCardView(EndCardView endCardView) {
        this.endCardView = endCardView;
    }

    public void setWebViewVisible(boolean visible) {
        if (webView != null) {
            webView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /** Shows the end card: its web view, else the plain end card view. */
    public void show() {
        shown = true;
        if (webView != null) {
            webView.setVisibility(View.VISIBLE);
        } else if (endCardView != null) {
            endCardView.getRootLayout().setVisibility(View.VISIBLE);
        }
    }

    public void setAlpha(float alpha) {
        if (webView != null) {
            webView.setAlpha(alpha);
        }
    }

    public void prepare() {
        stopped = false;
        if (webView != null) {
            webView.prepare();
        }
    }

    public void setup(boolean rewardVideo, JsListener jsListener, String url) {
        this.rewardVideo = rewardVideo;
        this.jsListener = jsListener;
        this.url = url;
    }

    /** Takes the end card's address; nothing remote is loaded. */
    public void load(String url, Activity activity) {
        this.url = url;
    }

    public void onPageResume() {
        if (webView != null) {
            webView.resume();
        }
    }

    public void onPagePause() {
        if (webView != null) {
            webView.getWebView().onPause();
        }
    }

    /** The video stopped before it ended. */
    public void notifyStopped() {
        stopped = true;
    }

    public void release() {
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        endCardView = null;
        jsListener = null;
    }
}
