/*
 * Base for an express ad view backed by a pooled web view. The constructor takes a web view from
 * WebViewPool, or creates one from the settings context when none is pooled, and registers for
 * theme changes. load checks the web view, ad cache, URL and template content, then loads the
 * page. When the page reports back through render, a valid adaptive result has its size applied on
 * the main thread and the listener is told of success; otherwise the web view is destroyed and a
 * failure is reported. recycle runs once, detaches the web view and pools or destroys it, and is
 * also triggered when the hosting activity is destroyed.
 */
package com.bytedance.sdk.component.adexpress.web;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.component.sdk.annotation.UiThread;
import com.bytedance.sdk.component.adexpress.AdExpressSettings;
import com.bytedance.sdk.component.adexpress.EventInfo;
import com.bytedance.sdk.component.adexpress.ExpressComponent;
import com.bytedance.sdk.component.adexpress.cache.AdCache;
import com.bytedance.sdk.component.adexpress.render.EventListener;
import com.bytedance.sdk.component.adexpress.render.ExpressClickListener;
import com.bytedance.sdk.component.adexpress.render.ExpressContext;
import com.bytedance.sdk.component.adexpress.render.RenderHost;
import com.bytedance.sdk.component.adexpress.render.RenderListener;
import com.bytedance.sdk.component.adexpress.render.RenderResult;
import com.bytedance.sdk.component.adexpress.theme.ThemeListener;
import com.bytedance.sdk.component.adexpress.theme.ThemeStatusBroadcastReceiver;
import com.bytedance.sdk.component.adexpress.utils.DisplayUtils;
import com.bytedance.sdk.component.utils.ActivityUtils;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.component.utils.WebViewHelper;
import com.bytedance.sdk.component.widget.SSWebView;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public abstract class ExpressViewBase implements ExpressComponent, RenderHost, ExpressClickListener, ThemeListener {

    public ExpressViewBase(Context context, ExpressContext renderParams, ThemeStatusBroadcastReceiver themeStatusBroadcastReceiver) {
        this.context = context;
        this.renderParams = renderParams;
        this.templateId = renderParams.getTemplateId();
        this.extraJson = renderParams.getExtraJson();
        themeStatusBroadcastReceiver.addListener(this);
        // webView stays null if the pool is empty and there is no settings context; load then
        // fails with 102.
        webView = WebViewPool.getInstance().obtain();
        if (webView == null) {
            Log.d(StringTable.StringDecoder.decode("", ""), StringTable.StringDecoder.decode("", ""));
            if (AdExpressSettings.getContext() != null) {
                webView = new SSWebView(AdExpressSettings.getContext());
            }
        } else {
            // A reused view is loaded with a fixed name through WebViewHelper instead of the
            // configured url.
            reused = true;
            Log.d(StringTable.StringDecoder.decode("", ""), StringTable.StringDecoder.decode("", ""));
        }
    }

    private Context context;
    private ExpressContext renderParams;
    private String url;
    private String templateId;
    private JSONObject extraJson;
    private EventListener eventListener;
    /**
     * Volatile because render may be called off the main thread and reads this listener there.
     */
    private volatile RenderListener renderListener;
    private boolean loading;
    public boolean adaptive;
    private boolean reused = false;
    /**
     * Passed to onRenderStatus after a successful adaptive render.
     */
    public int displayType = 8;
    public SSWebView webView;
    public com.bytedance.sdk.component.adexpress.model.TemplateRecord bridge;
    public AtomicBoolean destroyed = new AtomicBoolean(false);
    /**
     * Zero means no activity was found on attach, and onActivityDestroyed then ignores every
     * activity.
     */
    private int activityHash;

    @Override
    public void load(RenderListener renderListener) {
        // The listener is stored before the checks, so both early failures and later render calls
        // reach it.
        this.renderListener = renderListener;
        // 102 covers a missing web view, an unready ad cache and an empty url; 103 is used when
        // there is no bridge record and the cache has no content for extraJson.
        if (getWebView2() == null || getWebView2().getWebView() == null) {
            this.renderListener.onRenderFail(102);
            return;
        }
        if (!AdCache.isReady()) {
            this.renderListener.onRenderFail(102);
            return;
        }
        if (TextUtils.isEmpty(url)) {
            this.renderListener.onRenderFail(102);
            return;
        }
        if (bridge == null) {
            if (!AdCache.hasContent(extraJson)) {
                this.renderListener.onRenderFail(103);
                return;
            }
        }
        renderParams.getRenderMonitor().setReused(reused);
        if (this.reused) {
                // If preparing or loading the reused view throws, it is destroyed rather than
                // pooled, and the render fails with 102.
                try {
                    String name = StringTable.StringDecoder.decode("", "");
                    webView.prepare();
                    renderParams.getRenderMonitor().markLoadStart();
                    WebViewHelper.load(webView.getWebView(), name);
                } catch (Exception e) {
                    Logger2.log(StringTable.StringDecoder.decode("", ""), StringTable.StringDecoder.decode("", ""));
                    // 当前 WebView 复用异常，回收 WebView
                    WebViewPool.getInstance().destroyWebView(webView);
                    this.renderListener.onRenderFail(102);
                }
        } else {
            // A freshly created view is prepared and loads the url set through setUrl.
            SSWebView getWebView2 = getWebView2();
            getWebView2.prepare();
            renderParams.getRenderMonitor().markLoadStart();
            getWebView2.loadUrl(url);
        }
    }

    public void recycle() {
        // Later calls return here, so onRecycle and the pool handling run once per instance.
        if (destroyed.get()) {
            return;
        }
        destroyed.set(true);
        onRecycle();
        // 从容器中移除 WebView
        if (webView.getParent() != null) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
        // 回收 WebView
        if (adaptive) {
            // Only views whose last render result was adaptive and succeeded go back to the pool;
            // renderWithSize clears adaptive on failure, so those views are destroyed.
            WebViewPool.getInstance().recycleWebView(webView);
        } else {
            WebViewPool.getInstance().destroyWebView(webView);
        }
    }

    public abstract void onRecycle();

    public abstract void onRenderStatus(int status);

    public SSWebView getWebView2() {
        return webView;
    }


    @Override
    public View getView() {
        return getSafeWebView();
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    @Override
    public void render(RenderResult result) {
        // A missing result or a non-positive width or height fails with 105 without touching the
        // view.
        if (result == null) {
            if (renderListener != null) {
                renderListener.onRenderFail(105);
            }
            return;
        }
        boolean isAdaptive = result.isAdaptive();
        float width = (float) result.getWidth();
        float height = (float) result.getHeight();
        if (width <= 0 || height <= 0) {
            if (renderListener != null) {
                renderListener.onRenderFail(105);
            }
            return;
        }
        this.adaptive = isAdaptive;
        // Layout changes must run on the main thread, so calls from other threads are posted
        // there.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            renderWithSize(result, width, height);
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    renderWithSize(result, width, height);
                }
            });
        }
    }

    private void renderWithSize(RenderResult result, float width, float height) {
        // loading is set by a timed-out render (TimeoutController), so a result that arrives after
        // the timeout fails even when it is adaptive.
        if (adaptive && !loading) {
            // 设置 WebView 宽高
            applyLayoutSize(width, height);
            onRenderStatus(displayType);
            if (renderListener != null) {
                renderListener.onRenderSuccess(getWebView2(), result);
            }
        } else {
            WebViewPool.getInstance().destroyWebView(webView);
            adaptive = false;
            // The failure code is the one carried by the result.
            reportError(result.getErrorCode());
        }
    }


    @UiThread
    private void applyLayoutSize(float width, float height) {
        renderParams.getRenderMonitor().markRenderEnd();
        // The result's size is in dp; for example, 320 dp at density 3 gives 960.5, cast to 960
        // px.
        int widthRaw = (int) DisplayUtils.dpToPx(context, width);
        int heightRaw = (int) DisplayUtils.dpToPx(context, height);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getWebView2().getLayoutParams();
        // Existing params are assumed to be FrameLayout params; if the view has none yet, new ones
        // are created, and both sizes are overwritten either way.
        if (params == null) {
            params = new FrameLayout.LayoutParams(widthRaw, heightRaw);
        }
        params.width = widthRaw;
        params.height = heightRaw;
        getWebView2().setLayoutParams(params);
    }

    public SSWebView getSafeWebView() {
        return getWebView2();
    }

    @Override
    public int getRenderType() {
        return 0;
    }

    private void reportError(int errorCode) {
        if (renderListener != null) {
            renderListener.onRenderFail(errorCode);
        }
    }

    @Override
    public void dispatchEvent(View view, int event, EventInfo renderTracker) {
        // Events are dropped until setEventListener has been called.
        if (eventListener != null) {
            eventListener.onEvent(view, event, renderTracker);
        }
    }

    public void resumeTimers2() {
        if (getWebView2() == null) {
            return;
        }
        try {
            // WebView.resumeTimers acts on all WebViews in the process, not just this one; any
            // exception is ignored.
            getWebView2().getWebView().resumeTimers();
        } catch (Exception e) {
        }
    }

    /**
     * onShow and onHide are empty hooks for subclasses; pause and resume in TimeoutController land
     * here.
     */
    public void onShow() {
    }

    public void onHide() {
    }

    public void onAttach() {
        onAttachedHook();
        // The hosting activity's hash is kept so onActivityDestroyed can tell whether the
        // destroyed activity is this view's.
        Activity activity = ActivityUtils.findActivity(webView);
        if (activity != null) {
            activityHash = activity.hashCode();
        }
    }

    public void onAttachedHook() {

    }

    public void onDetached() {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (activityHash == 0) {
            return;
        }
        if (activity == null) {
            return;
        }
        if (activity.hashCode() == activityHash) {
            Logger2.log(StringTable.StringDecoder.decode("", ""), StringTable.StringDecoder.decode("", ""));
            // Recycling comes before onDetached, so subclasses see an already released web view.
            recycle();
            onDetached();
        }
    }

    @Override
    public int getActivityHash() {
        return activityHash;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setEventListener(EventListener eventListener) {
        this.eventListener = eventListener;
    }
}
