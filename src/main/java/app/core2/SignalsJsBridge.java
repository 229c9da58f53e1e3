/*
 * JavaScript bridge that gives page script click and view signals and a notify hook. Both getters
 * go from adView to its deep link handler, then to that handler's resolver, and also need a
 * non-null context. Each missing link logs a message and returns an empty string, so script never
 * receives null. notify posts non-empty messages to the main thread handler, since
 * JavascriptInterface methods are called off the UI thread.
 */
package app.core2;

import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;

import app.util.DebugLog;

public final class SignalsJsBridge {
    public final AdWebViewHolder webViewHolder;
    public final ActivityContextProvider adView;

    public SignalsJsBridge(ActivityContextProvider adView, AdWebViewHolder webViewHolder) {
        this.webViewHolder = webViewHolder;
        this.adView = adView;
    }

    @JavascriptInterface
    public String getClickSignals(String str) {
        // Null or empty input returns an empty string before any lookup.
        if (TextUtils.isEmpty(str)) {
            DebugLog.logChunked(StringTable.MessageBuilder.decode("", ""));
            return "";
        }
        // adView must also implement BundleProvider, or this cast throws.
        DeepLinkHandler holder = ((BundleProvider) this.adView).getDeepLinkHandler();
        if (holder == null) {
            DebugLog.logChunked(StringTable.MessageBuilder.decode("", ""));
            return "";
        }
        ClickSignalProvider provider = holder.resolver;
        if (provider == null) {
            DebugLog.logChunked(StringTable.MessageBuilder.decode("", ""));
            return "";
        } else if (this.adView.getContext() == null) {
            DebugLog.logChunked(StringTable.MessageBuilder.decode("", ""));
            return "";
        } else {
            // adView is passed as a View here as well, so it must be one.
            return provider.getClickSignal(this.adView.getContext(), str, (View) this.adView, this.adView.getActivity());
        }
    }

    @JavascriptInterface
    public String getViewSignals() {
        DeepLinkHandler holder = ((BundleProvider) this.adView).getDeepLinkHandler();
        if (holder == null) {
            DebugLog.logChunked(StringTable.MessageBuilder.decode("", ""));
            return "";
        }
        ClickSignalProvider provider = holder.resolver;
        if (provider == null) {
            DebugLog.logChunked(StringTable.MessageBuilder.decode("", ""));
            return "";
        } else if (this.adView.getContext() == null) {
            DebugLog.logChunked(StringTable.MessageBuilder.decode("", ""));
            return "";
        } else {
            return provider.getViewSignal(this.adView.getContext(), (View) this.adView, this.adView.getActivity());
        }
    }

    @JavascriptInterface
    public void notify(String str) {
        // Empty messages are only logged and never posted.
        if (TextUtils.isEmpty(str)) {
            Logger2.warnChunked(StringTable.MessageBuilder.decode("", ""));
        } else {
            app.util.WebUtils.mainThreadHandler.post(new TaskRunnable4(this, str, 0));
        }
    }
}
