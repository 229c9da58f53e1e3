package app.core2;

import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ads.webview.ClickReporter;
import app.util.WebUtils;

/** The ad web view's client (what Config.getClient answers): its flags are set under its lock. */
public class PlaybackListener extends WebViewClient implements ListenableSource {
    public final Object lock = new Object();
    /** Whether the core message handlers are registered on the web view. */
    public boolean coreHandlersAdded;
    /** Whether the web view reports clicks to a click listener. */
    public boolean hasClickListener;
    /** Whether the web view's ad is active (shown full screen), which its overlay and click handling ask. */
    public boolean active;
    /** The web view this client serves. */
    public Config host;
    /** Told when a page finished loading (true) or failed (false). */
    public Notifiable loadListener;
    public Notifiable onLoadListener;
    public Notifiable callback;
    public ErrorHandler onErrorListener;
    /** Told when the page's first load completed. */
    public CompletionListener listener;
    public EventCallback readyCallback;
    /** The click reporter configure hands in, which an overlay's web view takes over. */
    public ClickReporter clickSettings;
    public boolean loaded;
    /** Where the web view's page was last told the view stands on screen, when the client tracks it. */
    public ViewPosition viewPosition;
    /** The listeners and services configure hands in, in its order. */
    public final Object[] services = new Object[18];
    /** The page-message listeners by path. */
    public final Map<String, List<Object>> jsListeners = new HashMap<>();

    public PlaybackListener() {
    }

    public PlaybackListener(Config host) {
        this.host = host;
    }

    public final boolean isActive() {
        synchronized (this.lock) {
            return this.active;
        }
    }

    public final void configure(Object clickListener, Object eventListener, Object overlayListener, Object overlayForwarder, Object appEventListener, boolean requireUserGesture, PlaybackState playbackState, ClickReporter clickReporter, Object validator, WebViewBridge bridge, OfflinePingStore eventQueue, FrameSender frameSender, Logger3 logger, ResultHandler2 resultHandler, Object extra, Object lifecycle, Object extra2, Object extra3) {
        Object[] values = {clickListener, eventListener, overlayListener, overlayForwarder, appEventListener, requireUserGesture, playbackState, clickReporter, validator, bridge, eventQueue, frameSender, logger, resultHandler, extra, lifecycle, extra2, extra3};
        synchronized (this.lock) {
            System.arraycopy(values, 0, this.services, 0, values.length);
            this.clickSettings = clickReporter;
            this.hasClickListener = clickListener != null;
        }
    }

    public final void addJsListener(String path, Object jsListener) {
        synchronized (this.lock) {
            List<Object> list = this.jsListeners.get(path);
            if (list == null) {
                list = new ArrayList<>();
                this.jsListeners.put(path, list);
            }
            list.add(jsListener);
        }
    }

    public final void removeJsListener(String path, Object jsListener) {
        synchronized (this.lock) {
            List<Object> list = this.jsListeners.get(path);
            if (list != null) {
                list.remove(jsListener);
            }
        }
    }

    /** Hands a page message's parameters to each listener registered for its path. */
    public final void handleResponse(Map params, List listeners, String path) {
        for (Object listener : listeners) {
            ((MessageHandler) listener).handle(this.host, params);
        }
    }

    /** A message the page sent as a uri: its query parameters go to the listeners registered for its path. */
    public final void onUri(Uri uri) {
        String path = uri.getPath();
        List<Object> list;
        synchronized (this.lock) {
            List<Object> found = path == null ? null : this.jsListeners.get(path);
            list = found == null ? null : new ArrayList<>(found);
        }
        if (list == null) {
            return;
        }
        handleResponse(WebUtils.getQueryParams(uri), list, path);
    }

    /** The view stopped: its ad is no longer shown. */
    public final void onStop() {
        synchronized (this.lock) {
            this.active = false;
        }
    }

    @Override
    public void onAdClicked() {
        Object clickListener = this.services[0];
        if (clickListener instanceof app.remote2.AdClickListener) {
            ((app.remote2.AdClickListener) clickListener).onAdClicked();
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        synchronized (this.lock) {
            this.loaded = false;
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        boolean first;
        synchronized (this.lock) {
            first = !this.loaded;
            this.loaded = true;
        }
        if (!first) {
            return;
        }
        notifyLoad(true);
        if (this.listener != null) {
            this.listener.onComplete();
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        if (request.isForMainFrame()) {
            synchronized (this.lock) {
                this.loaded = true;
            }
            notifyLoad(false);
        }
    }

    private void notifyLoad(boolean success) {
        if (this.loadListener != null) {
            this.loadListener.onStateChanged(success);
        }
        if (this.onLoadListener != null) {
            this.onLoadListener.onStateChanged(success);
        }
        if (this.callback != null) {
            this.callback.onStateChanged(success);
        }
    }
}
