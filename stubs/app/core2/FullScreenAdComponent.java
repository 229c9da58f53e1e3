// Stands in for the full-screen (rewarded) ad component that a fill hands RemoteAdService as its session (through
// CallbackDispatcher): the ad service answers no fill here, so none is made. It holds what RemoteAdService and
// TransactionDispatcher read: the ad's metadata listeners, whether it was shown, its response's meta and its web view;
// showing it only marks it shown (there is no ad to draw).
package app.core2;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public final class FullScreenAdComponent extends ComponentHolder {
    public final BundleEventDispatcher bundleDispatcher;
    public final ResponseMeta meta;
    public final WeakReference webViewRef;
    public final AtomicBoolean shown = new AtomicBoolean();

    public FullScreenAdComponent(Builder builder, BundleEventDispatcher bundleDispatcher, ResponseMeta meta, AdWebView webView) {
        super(builder);
        this.bundleDispatcher = bundleDispatcher;
        this.meta = meta;
        this.webViewRef = new WeakReference(webView);
    }

    public final void attachActivity(boolean immersive, Activity activity) {
        this.shown.set(true);
    }
}
