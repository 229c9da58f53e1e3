/*
 * Builds the ad page URL off the main thread and loads it on the main thread. doInBackground waits
 * up to one second for the initializer, stores the handler on the owner, builds the query from
 * RequestParams, may add a session signal and joins the encoded query to the base URL.
 * onPostExecute loads that URL if the WebView still exists.
 */
package ads.webview;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.webkit.WebView;

import app.core2.ParcelUtils;

import app.core2.DeepLinkException;
import app.core2.DeepLinkHandler;
import app.core2.ErrorMessages;
import app.core2.Logger2;

import strings.StringTable;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class UrlBuildTask extends AsyncTask<Void, Void, String> {
    public final AdWebView owner;

    public UrlBuildTask(final AdWebView owner) {
        this.owner = owner;
    }

    @Override
    public final String doInBackground(final Void... voids) {
        try {
            // Failure or timeout is only logged: signalProvider stays null and the URL is built
            // without the session signal, so a slow initializer delays loading by about one second
            // at most.
            this.owner.signalProvider = this.owner.initFuture.get(1000L, TimeUnit.MILLISECONDS);
        } catch (InterruptedException | ExecutionException e) {
            Logger2.warnWithThrowable("", e);
        } catch (TimeoutException e) {
            Logger2.warnWithThrowable("", e);
        }

        final Uri.Builder builder = new Uri.Builder();
        builder.scheme(StringTable.get("", "")).appendEncodedPath((String) ErrorMessages.MESSAGE_CLOSED.get());

        final RequestParams requestParams = this.owner.requestParams;
        // The three fixed parameters come first, then the extra ones in the TreeMap's sorted key
        // order; appendQueryParameter encodes each name and value.
        builder.appendQueryParameter(StringTable.get("", ""), requestParams.requestId);
        builder.appendQueryParameter(StringTable.get("", ""), requestParams.clientId);
        builder.appendQueryParameter(StringTable.get("", ""), requestParams.appVersionTag);

        for (final String key : requestParams.queryParams.keySet()) {
            final String value = requestParams.queryParams.get(key);
            builder.appendQueryParameter(key, value);
        }

        Uri uri = builder.build();

        final DeepLinkHandler deepLinkHandler = this.owner.signalProvider;
        if (deepLinkHandler != null) {
            try {
                final Context context = this.owner.context;
                final String sessionSignal = deepLinkHandler.resolver.getSessionSignal(context);
                // If the signal lookup or appendClickId throws, the error is logged and the URI
                // without the click id is used.
                uri = deepLinkHandler.appendClickId(uri, sessionSignal);
            } catch (DeepLinkException clickException) {
                Logger2.warnWithThrowable(StringTable.get("", ""), clickException);
            }
        }

        final String baseUrl = this.owner.buildBaseUrl();
        // Only the encoded query of the built URI is kept; its scheme and path are replaced by
        // buildBaseUrl's result.
        final String encodedQuery = uri.getEncodedQuery();
        return ParcelUtils.concat("", "", android.support.v4.media.session.c_2.c(baseUrl), encodedQuery);
    }

    @Override
    public final void onPostExecute(final String url) {
        WebView webView = this.owner.webView;
        // Skips loading when stop has nulled the WebView or the url is null; after a cancel,
        // AsyncTask calls onCancelled instead of this method.
        if (webView != null && url != null) {
            webView.loadUrl(url);
        }
    }
}
