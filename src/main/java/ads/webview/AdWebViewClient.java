/*
 * Routes each navigation in the ad WebView by URL prefix. The owner's base URL loads normally, and
 * all other URLs are handled in the app and never loaded. Two prefixes report a failure to the
 * listener and collapse the view. One calls onAdFailed and sizes the view from a height query
 * parameter, and one is ignored. Anything else counts as a click and is opened in an outside
 * activity. Resource errors are reported the same way as the second failure prefix. Listener,
 * context, signalProvider and the layout all live on the owning AdWebView.
 */
package ads.webview;

import android.content.Intent;
import android.net.Uri;
import android.os.RemoteException;
import android.text.TextUtils;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.remote2.SessionHolder;

import app.core2.DeepLinkException;
import app.core2.DensityUtil;
import app.core2.ErrorMapper;
import app.core2.Logger2;

import strings.StringTable;

public final class AdWebViewClient extends WebViewClient {
    public final AdWebView owner;

    public AdWebViewClient(final AdWebView owner) {
        this.owner = owner;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(final WebView view, final String url) {
        // Returning false lets the WebView load the ad page, including loads with a new query;
        // this test runs first because the later prefixes never allow loading.
        if (url.startsWith(this.owner.buildBaseUrl())) {
            return false;
        }

        // Sends code 3 both as metadata and as an error, then collapses the view. Each
        // RemoteException is only logged, so the later steps still run, and returning true keeps
        // the WebView from loading the URL.
        if (url.startsWith(StringTable.get("", ""))) {
            if (this.owner.listener != null) {
                try {
                    this.owner.listener.onAdMetadata(ErrorMapper.create(3, null, null));
                } catch (RemoteException remoteException) {
                    Logger2.warnWithCaller(StringTable.get("", ""), remoteException);
                }
            }
            if (this.owner.listener != null) {
                try {
                    this.owner.listener.onAdError(3);
                } catch (RemoteException remoteException) {
                    Logger2.warnWithCaller(StringTable.get("", ""), remoteException);
                }
            }
            this.owner.setLayoutHeight(0);
            return true;
        }

        // Same steps with metadata code 1 and error code 0, the same pair that onReceivedError
        // sends.
        if (url.startsWith(StringTable.get("", ""))) {
            if (this.owner.listener != null) {
                try {
                    this.owner.listener.onAdMetadata(ErrorMapper.create(1, null, null));
                } catch (RemoteException remoteException) {
                    Logger2.warnWithCaller(StringTable.get("", ""), remoteException);
                }
            }
            if (this.owner.listener != null) {
                try {
                    this.owner.listener.onAdError(0);
                } catch (RemoteException remoteException) {
                    Logger2.warnWithCaller(StringTable.get("", ""), remoteException);
                }
            }
            this.owner.setLayoutHeight(0);
            return true;
        }

        // Calls onAdFailed, then resizes the view instead of collapsing it.
        if (url.startsWith(StringTable.get("", ""))) {
            if (this.owner.listener != null) {
                try {
                    this.owner.listener.onAdFailed();
                } catch (RemoteException remoteException) {
                    Logger2.warnWithCaller(StringTable.get("", ""), remoteException);
                }
            }
            // The requested height comes from a query parameter; a missing or malformed value leaves it at zero.
            int height = 0;
            final String heightParam = Uri.parse(url).getQueryParameter(StringTable.get("", ""));
            if (!TextUtils.isEmpty(heightParam)) {
                try {
                    final DensityUtil densityUtil = SessionHolder.INSTANCE.config;
                    // A non-numeric value throws NumberFormatException, which is swallowed, so the
                    // height stays zero and the view collapses.
                    height = DensityUtil.toPixels(this.owner.context, Integer.parseInt(heightParam));
                } catch (NumberFormatException numberFormatException) {
                }
            }
            this.owner.setLayoutHeight(height);
            return true;
        }

        // Consumed with no listener call and no layout change.
        if (url.startsWith(StringTable.get("", ""))) {
            return true;
        }

        // Any other URL is treated as a click: the listener gets onAdCompleted and then
        // onAdOpened, and if onAdCompleted throws, onAdOpened is skipped.
        if (this.owner.listener != null) {
            try {
                this.owner.listener.onAdCompleted();
                this.owner.listener.onAdOpened();
            } catch (RemoteException remoteException) {
                Logger2.warnWithCaller(StringTable.get("", ""), remoteException);
            }
        }

        String resolvedUrl = url;

        // When initialization has produced a handler, the click URL passes through handleClick. If
        // that throws, the parsed URL is used unchanged, and without a handler the original string
        // is used.
        if (this.owner.signalProvider != null) {
            Uri uri = Uri.parse(url);
            try {
                uri = this.owner.signalProvider.handleClick(
                        uri,
                        this.owner.context, null, null
                );
            } catch (DeepLinkException clickException) {
                Logger2.warnWithThrowable(StringTable.get("", ""), clickException);
            }
            resolvedUrl = uri.toString();
        }

        // The intent action comes from the string table and the resolved URL is its data; the
        // WebView itself never loads the click target.
        final Intent intent = new Intent(StringTable.get("", ""));
        intent.setData(Uri.parse(resolvedUrl));
        this.owner.context.startActivity(intent);
        return true;
    }


    @Override
    public final void onReceivedError(final WebView view, final WebResourceRequest request, final WebResourceError error) {
        if (this.owner.listener != null) {
            try {
                this.owner.listener.onAdMetadata(ErrorMapper.create(1, null, null));
            } catch (RemoteException remoteException) {
                Logger2.warnWithCaller(StringTable.get("", ""), remoteException);
            }
        }

        if (this.owner.listener != null) {
            try {
                this.owner.listener.onAdError(0);
            } catch (RemoteException remoteException) {
                Logger2.warnWithCaller(StringTable.get("", ""), remoteException);
            }
        }
    }
}
