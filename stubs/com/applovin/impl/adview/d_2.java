// Stand-in for the AppLovin SDK's ad web view under its obfuscated name com.applovin.impl.adview.d_2, which the first
// commit does not hold: a WebView that hands each address it is sent to its client (e_2).
package com.applovin.impl.adview;

import android.content.Context;
import android.webkit.WebView;

import com.applovin.impl.sdk.n_2;

public class d_2 extends WebView {

    private final n_2 sdk;
    private com.applovin.impl.sdk.ad.AdInfo renderedAd;

    /** Fires the postback from a web view: the ad network is not reached in this build, so it fails as unreachable. */
    public static void a(final com.applovin.impl.sdk.network.l_2 request, final n_2 sdk,
                         final com.applovin.sdk.AppLovinPostbackListener listener) {
        listener.onPostbackFailure(request.a(), com.applovin.impl.sdk.network.HttpClient.NO_NETWORK);
    }

    public d_2(final e_2 client, final n_2 sdk, final Context context) {
        super(context);
        this.sdk = sdk;
        setWebViewClient(client);
    }

    /** Renders the ad: the ad network's pages are not loaded in this build, so the view keeps the ad and shows nothing. */
    public void renderAd(final com.applovin.impl.sdk.ad.AdInfo ad) {
        renderedAd = ad;
    }
}
