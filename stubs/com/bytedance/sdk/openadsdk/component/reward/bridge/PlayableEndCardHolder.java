// Stands in for the Pangle SDK's playable end card holder (com.bytedance.sdk.openadsdk.component.reward.bridge), part
// of the ad web view, not in the project: it holds the playable's two web views, their JS bridge and page tracker, and
// answers the playable's reported event from its fields (none is reported, as the ad network is absent).
package com.bytedance.sdk.openadsdk.component.reward.bridge;

import com.bytedance.sdk.component.widget.SSWebView;
import com.bytedance.sdk.openadsdk.core.ClientHandle;
import com.bytedance.sdk.openadsdk.report.WebViewTracker;

public class PlayableEndCardHolder {

    private final SSWebView mainWebView;
    private final SSWebView endCardWebView;
    private final ClientHandle jsBridge;
    private final WebViewTracker pageLoadListener;
    private String eventKey;
    private int eventCode;
    private String eventData;

    public PlayableEndCardHolder(SSWebView mainWebView, SSWebView endCardWebView, ClientHandle jsBridge,
                                 WebViewTracker pageLoadListener) {
        this.mainWebView = mainWebView;
        this.endCardWebView = endCardWebView;
        this.jsBridge = jsBridge;
        this.pageLoadListener = pageLoadListener;
    }

    public SSWebView getMainWebView() {
        return mainWebView;
    }

    public SSWebView getEndCardWebView() {
        return endCardWebView;
    }

    public ClientHandle getJsBridge() {
        return jsBridge;
    }

    public WebViewTracker getPageLoadListener() {
        return pageLoadListener;
    }

    /** The key of the event the playable reported, if any. */
    public String getEventKey() {
        return eventKey;
    }

    public int getEventCode() {
        return eventCode;
    }

    public String getEventData() {
        return eventData;
    }
}
