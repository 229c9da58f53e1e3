// Stand-in for the AppLovin SDK's web view client under its obfuscated name com.applovin.impl.adview.e_2, which the
// first commit does not hold: a(view, url) decides each address the ad's web view is sent to (true: the ad handles it).
package com.applovin.impl.adview;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.applovin.impl.sdk.n_2;

public class e_2 extends WebViewClient {

    protected final n_2 sdk;

    public e_2(final Object controller, final n_2 sdk) {
        this.sdk = sdk;
    }

    public boolean a(final WebView view, final String url) {
        return false;
    }

    @Override
    public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
        return a(view, url);
    }
}
