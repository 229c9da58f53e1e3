/*
 * Shows an ad in a WebView with JavaScript turned on, behind the AdServiceStub interface. It
 * supports only part of that interface: loading a request, stopping, reporting size and storing a
 * full-screen listener. Many other calls throw IllegalStateException or return null or false. The
 * constructor creates RequestParams and submits ClientInitCallable, whose future later yields the
 * DeepLinkHandler. loadAdRequest fills RequestParams from the request parcel and starts
 * UrlBuildTask, which waits for that future, builds the URL off the main thread and loads it.
 * AdWebViewClient and WebViewTouchListener read listener, signalProvider and context from this
 * object and resize the view through setLayoutHeight.
 */
package ads.webview;

import android.content.Context;
import android.os.AsyncTask;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.ads.mediation.admob.AdMobAdapter;

import app.remote2.AdListener;
import app.remote2.AdListenerDelegate;
import app.remote2.AdRequestParcel;
import app.remote2.AdSize;
import app.remote2.CallbackInterface;
import app.remote2.CancelCallback;
import app.remote2.ConsentParams;
import app.remote2.AdServiceStub;
import app.remote2.EventSender;
import app.remote2.InfoInterface;
import app.remote2.IntResultParcel;
import app.remote2.InterstitialProxy;
import app.remote2.PaidEventParcel;
import app.remote2.ActionCallback;

import app.core2.AdConfig;
import app.core2.BackgroundExecutors;
import app.core2.CallbackApi;
import app.core2.ErrorMessages;
import app.core2.ListenableFuture;
import app.core2.Logger2;
import app.core2.NativeAdOptionsParcel;
import app.core2.PrefBundleLoader;
import app.core2.RemoteCallbackListener;
import app.core2.DeepLinkHandler;

import app.base.Preconditions;

import app.wrapper.ObjectWrapper;
import app.wrapper.ObjectWrapper2;

import strings.StringTable;

import javax.annotation.ParametersAreNonnullByDefault;

import org.json.JSONArray;
import org.json.JSONException;

@ParametersAreNonnullByDefault
public final class AdWebView extends AdServiceStub {
    public final RequestParams requestParams;
    public final ListenableFuture<DeepLinkHandler> initFuture;
    public final AdSize adSize;
    public final AdConfig adConfig;
    public final Context context;
    /**
     * Set only by loadAdRequest and cancelled by stop; a second loadAdRequest replaces it without
     * cancelling the earlier task.
     */
    public AsyncTask<Void, Void, String> loadTask;
    /**
     * Set by setFullScreenListener; AdWebViewClient checks it for null before each callback, so no
     * listener means no callbacks.
     */
    public AdListener listener;
    /**
     * Nulled by stop after destroy; setLayoutHeight and UrlBuildTask.onPostExecute both check for
     * null, so late calls after stop do nothing.
     */
    public WebView webView;
    /**
     * Filled from initFuture by UrlBuildTask on its background thread, then read by the touch
     * listener and the WebView client. It stays null if the future fails or takes longer than 1000
     * ms.
     */
    public DeepLinkHandler signalProvider;

    /**
     * The order of steps matters: webView must exist before setLayoutHeight(0), which otherwise
     * returns without effect. The initializer is submitted here, so it runs in parallel until
     * UrlBuildTask waits on it.
     */
    public AdWebView(final Context context, final AdSize adSize, final String clientId, final AdConfig adConfig) {
        this.context = context;
        this.adConfig = adConfig;
        this.adSize = adSize;
        this.webView = new WebView(context);
        this.initFuture = BackgroundExecutors.executor.submitTask(new ClientInitCallable(this));
        this.requestParams = new RequestParams(context, clientId);
        // Starts collapsed at zero height; AdWebViewClient later sets the real height, or sets
        // zero again on failure.
        this.setLayoutHeight(0);
        this.webView.setVerticalScrollBarEnabled(false);
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.setWebViewClient(new AdWebViewClient(this));
        this.webView.setOnTouchListener(new WebViewTouchListener(this));
    }

    @Override
    public final boolean loadAdRequest(final AdRequestParcel adRequestParcel) throws RemoteException {
        Preconditions.checkNotNull(this.webView, StringTable.get("", ""));

        final RequestParams requestParams = this.requestParams;
        final AdConfig adConfig = this.adConfig;
        requestParams.requestId = adRequestParcel.location.text;

        final Bundle extras = adRequestParcel.extras;
        // Null extras or no adapter bundle skip all of this customization, but requestId is still
        // set and loading still starts.
        final Bundle sbNode = extras != null ? extras.getBundle(AdMobAdapter.class.getName()) : null;
        if (sbNode != null) {
            final String contentKey = (String) ErrorMessages.MESSAGE_DENIED.get();
            for (String key : sbNode.keySet()) {
                if (contentKey.equals(key)) {
                    requestParams.contentUrl = sbNode.getString(key);
                } else if (key.startsWith(StringTable.get("", ""))) {
                    // Drops the first four characters of the key and uses the rest as the
                    // parameter name; queryParams is a TreeMap, so a repeated name keeps the last
                    // value put.
                    final String paramName = key.substring(4);
                    requestParams.queryParams.put(paramName, sbNode.getString(key));
                }
            }
            // Put after the extras loop, so it overwrites any extras entry with the same name.
            requestParams.queryParams.put(StringTable.get("", ""), adConfig.versionName);

            // Only when this flag is on are preference values, selected by a flag-held JSON array,
            // added as query parameters.
            if ((Boolean) ErrorMessages.MESSAGE_NOT_FOUND.get()) {

                try {
                    // A malformed JSON value is logged and skips only the preference parameters;
                    // the rest of the request still goes ahead.
                    final JSONArray resourceQueryNode = new JSONArray((String) ErrorMessages.MESSAGE_TIMEOUT.get());
                    final BaseBundle prefBundle = PrefBundleLoader.loadPreferenceBundle(requestParams.appContext, resourceQueryNode);
                    for (String key : prefBundle.keySet()) {
                        // Each preference value is turned into a string with toString and may
                        // overwrite an extras parameter of the same name.
                        requestParams.queryParams.put(key, prefBundle.get(key).toString());
                    }
                } catch (JSONException jsonException) {
                    Logger2.errorWithThrowable(StringTable.get("", ""), jsonException);
                }
            }

        }
        final UrlBuildTask task = new UrlBuildTask(this);
        this.loadTask = task;
        this.loadTask.execute(new Void[0]);
        return true;
    }

    @Override
    public final ObjectWrapper getObjectWrapper() throws RemoteException {
        // Must be called on the main thread; hands the WebView itself to the caller, wrapped as an
        // ObjectWrapper.
        Preconditions.checkMainThread(StringTable.get("", ""));
        return new ObjectWrapper2<>(webView);
    }

    /**
     * Joins three parts in order: a fixed scheme-and-authority prefix, the contentUrl (or a
     * default from the string table when it is null or empty), and a flag-held path.
     * AdWebViewClient uses the result to recognise navigation to the ad page itself, and
     * UrlBuildTask puts it in front of the encoded query, so both depend on it staying the same
     * between calls.
     */
    public final String buildBaseUrl() {
        final String contentUrl = this.requestParams.contentUrl;

        final String unsignedQuery;

        if (!TextUtils.isEmpty(contentUrl)) {
            unsignedQuery = contentUrl;
        } else {
            unsignedQuery = StringTable.get("", "");
        }
        final String urlPath = (String) ErrorMessages.MESSAGE_CLOSED.get();
        final String schemeAuthority = StringTable.get("", "");
        return String.valueOf(schemeAuthority).concat(String.valueOf(unsignedQuery)).concat(String.valueOf(urlPath));
    }

    @Override
    public final void destroy() {
        // Rejects the call; stop is the method that releases the WebView and the background work.
        throw new IllegalStateException(StringTable.get("", ""));
    }

    @Override
    public final String getAdUnitId() throws RemoteException {
        return null;
    }

    @Override
    public final boolean isReady() throws RemoteException {
        return false;
    }

    @Override
    public final void cancel() {
        throw new IllegalStateException(StringTable.get("", ""));
    }

    @Override
    public final void pause() throws RemoteException {
        // Only checks the calling thread; neither the WebView nor the tasks are paused.
        Preconditions.checkMainThread(StringTable.get("", ""));
    }

    @Override
    public final void recordImpression() {
        throw new IllegalStateException(StringTable.get("", ""));
    }

    @Override
    public final void setPublisherAdCallback(RemoteCallbackListener remoteCallbackListener) throws RemoteException {
        throw new IllegalStateException(StringTable.get("", ""));
    }

    @Override
    public final void show() throws RemoteException {
        throw new IllegalStateException(StringTable.get("", ""));
    }

    @Override
    public final void setAdCallback(InterstitialProxy interstitialProxy) throws RemoteException {
        throw new IllegalStateException(StringTable.get("", ""));
    }

    @Override
    public final void setAdErrorListener(IntResultParcel intResultParcel) {
        throw new IllegalStateException(StringTable.get("", ""));
    }

    @Override
    public final void setAdRequestCallback(PaidEventParcel paidEventParcel) {
    }

    @Override
    public final void setVideoControllerCallback(EventSender eventSender) throws RemoteException {
        throw new IllegalStateException(StringTable.get("", ""));
    }

    @Override
    public final void setVideoControllerListener(ActionCallback actionCallback) {
    }

    @Override
    public final void refresh() throws RemoteException {
        throw new IllegalStateException(StringTable.get("", ""));
    }

    @Override
    public final void stop() throws RemoteException {
        // Main thread only. Cancels the URL build and the initializer, destroys the WebView and
        // drops the reference. It needs loadAdRequest to have run first, since loadTask is
        // dereferenced.
        Preconditions.checkMainThread(StringTable.get("", ""));
        this.loadTask.cancel(true);
        this.initFuture.cancel(true);
        this.webView.destroy();
        this.webView = null;
    }

    @Override
    public final Bundle getAdMetadata() {
        throw new IllegalStateException(StringTable.get("", ""));
    }

    @Override
    public final void setImmersiveMode(boolean z) throws RemoteException {
    }

    @Override
    public final void reload() throws RemoteException {
        throw new IllegalStateException(StringTable.get("", ""));
    }

    @Override
    public final String getMediationType() throws RemoteException {
        return null;
    }

    @Override
    public final void setAdSizeCallback(AdSize adSize) throws RemoteException {
        throw new IllegalStateException(StringTable.get("", ""));
    }

    @Override
    public final AdSize getAdSize() throws RemoteException {
        // Returns the size given to the constructor; it is never changed afterwards.
        return adSize;
    }

    @Override
    public final EventSender getVideoController() {
        throw new IllegalStateException(StringTable.get("", ""));
    }

    @Override
    public final void start() throws RemoteException {
        // Only checks the calling thread; nothing is started here.
        Preconditions.checkMainThread(StringTable.get("", ""));
    }

    @Override
    public final AdListener getAdListener() {
        throw new IllegalStateException(StringTable.get("", ""));
    }

    @Override
    public final void setManualImpressions(boolean z) {
        throw new IllegalStateException(StringTable.get("", ""));
    }

    @Override
    public final void setAdListenerStub(CancelCallback cancelCallback) throws RemoteException {
        throw new IllegalStateException(StringTable.get("", ""));
    }

    @Override
    public final InfoInterface getAppEventListener() {
        return null;
    }

    @Override
    public final boolean isPreloaded() throws RemoteException {
        return false;
    }

    @Override
    public final void setNativeAdOptions(NativeAdOptionsParcel nativeAdOptions) throws RemoteException {
        throw new IllegalStateException(StringTable.get("", ""));
    }

    @Override
    public final void setContextWrapper(ObjectWrapper objectWrapper) {

    }

    @Override
    public final void setCustomEventListener(CallbackApi callback2) throws RemoteException {
        throw new IllegalStateException(StringTable.get("", ""));
    }

    @Override
    public final void setFullScreenListener(AdListener adListener) throws RemoteException {
        // The only listener setter that takes effect; this listener receives every callback made
        // by AdWebViewClient.
        this.listener = adListener;
    }

    @Override
    public final void setAdOptions(ConsentParams consentParams) {
        throw new IllegalStateException(StringTable.get("", ""));
    }

    @Override
    public final void pingAd(final AdRequestParcel adRequestParcel, final CallbackInterface callbackInterface) {
    }

    @Override
    public final void prepare() throws RemoteException {
        throw new IllegalStateException(StringTable.get("", ""));
    }

    @Override
    public final void resume() throws RemoteException {
        throw new IllegalStateException(StringTable.get("", ""));
    }

    @Override
    public final AdListenerDelegate getResponseInfo() {
        return null;
    }

    @Override
    public final String getMediationAdapterClassName() {
        throw new IllegalStateException(StringTable.get("", ""));
    }

    /**
     * Sets the WebView to full parent width (-1 is MATCH_PARENT) and the given height in pixels,
     * where zero collapses it. After stop has nulled the WebView, the call does nothing.
     */
    public final void setLayoutHeight(final int height) {
        if (this.webView == null) {
            return;
        }
        final ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                -1,
                height
        );
        this.webView.setLayoutParams(layoutParams);
    }
}
