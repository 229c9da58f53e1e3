/*
 * Loads an HTML ad into a custom web view and reports the outcome to one AppLovinAdLoadListener.
 * The constructor builds the ad object and registers the task through sdk.al().a(this), and run()
 * creates the view on the UI thread and loads the ad's data into it. An outcome can come from the
 * mediation callback a(mediatedAd) when identifiers match, or from the nested a_2 client when the
 * page navigates to a URL whose scheme and host appear in configured lists. Each path clears field
 * b after reporting, so a later path finds it null and skips the listener.
 */
package com.applovin.impl.sdk.e;

import android.net.Uri;
import android.webkit.WebView;

import com.applovin.impl.mediation.h_2;
import com.applovin.impl.sdk.n_2;
import com.applovin.impl.sdk.v_2;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinSdkUtils;

import org.json.JSONObject;

import stringtable.StringDecoder;

public class q extends com.applovin.impl.sdk.e.a_2 implements h_2.a_2 {

    private final com.applovin.impl.sdk.ad.a_2 a;
    private com.applovin.impl.adview.d_2 c;
    /**
     * Not final, because each path sets it to null after its report so no later path calls the
     * listener again.
     */
    private AppLovinAdLoadListener b;

    public q(JSONObject response, JSONObject payload, com.applovin.impl.sdk.ad.b_2 zone, AppLovinAdLoadListener adLoadListener, n_2 sdk) {
        super(StringDecoder.decode("", ""), sdk);
        this.a = new com.applovin.impl.sdk.ad.a_2(response, payload, zone, sdk);
        this.b = adLoadListener;

        sdk.al().a(this);
    }

    @Override
    public void a(com.applovin.impl.mediation.a.a_2 mediatedAd) {
        // Compares identifiers ignoring case; a callback for another ad leaves this task
        // registered and the listener untouched.
        if (mediatedAd.f().equalsIgnoreCase(this.a.N())) {
            // Unregisters before reporting, so later mediation callbacks no longer reach this
            // task.
            f.al().b(this);

            if (b != null) {
                b.adReceived(this.a);
                b = null;
            }
        }
    }

    @Override
    public void run() {
        if (v_2.a()) {
            h.b(g, StringDecoder.decode("", "") + a.getAdIdNumber());
        }

        AppLovinSdkUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Android web views must be created on the UI thread; any Throwable from
                    // construction is caught below.
                    c = new com.applovin.impl.adview.d_2(new a_2(f), f, f());

                } catch (Throwable t) {
                    // On failure the task unregisters, reports code -1 and clears the listener,
                    // and nothing is loaded.
                    f.al().b(q.this);

                    if (v_2.a()) {
                        h.b(g, StringDecoder.decode("", ""), t);
                    }

                    if (b != null) {
                        b.failedToReceiveAd(-1);
                        b = null;
                    }
                    return;
                }

                // Per WebView.loadDataWithBaseURL, a.aw() is the base URL and a.b() the page data,
                // with no encoding and an empty history URL.
                c.loadDataWithBaseURL(a.aw(), a.b(), StringDecoder.decode("", ""), null, "");
            }
        });
    }

    public class a_2 extends com.applovin.impl.adview.e_2 {
        private a_2(n_2 sdk) {
            super(null, sdk);
        }

        /**
         * Case-insensitive membership test against the string list stored under key; a null value
         * never matches because equalsIgnoreCase(null) returns false, so a URL with no scheme or
         * host is ignored.
         */
        private boolean a(String value, com.applovin.impl.sdk.config.SettingKey<String> key) {
            boolean isListed = false;
            for (String v : q.this.f.b(key)) {
                if (v.equalsIgnoreCase(value)) {
                    isListed = true;
                    break;
                }
            }
            return isListed;
        }

        @Override
        public boolean a(WebView view, String url) {
            if (v_2.a()){
                q.this.h.c(q.this.g, StringDecoder.decode("", "") + url + StringDecoder.decode("", ""));
            }

            if (url != null && view instanceof com.applovin.impl.adview.d_2) {
                Uri uri = Uri.parse(url);
                String scheme = uri.getScheme();
                String host = uri.getHost();

                if (a(scheme, com.applovin.impl.sdk.c.b_2.co)) {
                    if (a(host, com.applovin.impl.sdk.c.b_2.cp)) {
                        if (v_2.a()){
                            q.this.h.b(q.this.g, StringDecoder.decode("", ""));
                        }

                        if (q.this.b != null) {
                            q.this.b.adReceived(q.this.a);
                        } else {
                            return true;
                        }
                    } else if (a(host, com.applovin.impl.sdk.c.b_2.cq)) {
                        if (v_2.a()){
                            q.this.h.b(q.this.g, StringDecoder.decode("", ""));
                        }

                        if (q.this.b != null) {
                            q.this.b.failedToReceiveAd(204);
                        } else {
                            return true;
                        }
                    } else {
                        if (v_2.a()){
                            q.this.h.e(q.this.g, StringDecoder.decode("", ""));
                        }

                        return true;
                    }

                    // Reached only after a report, so a repeated success or failure URL finds b
                    // null and returns early.
                    q.this.b = null;
                }
            }

            return true;
        }
    }
}
