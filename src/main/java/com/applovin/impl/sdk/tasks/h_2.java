package com.applovin.impl.sdk.tasks;

import com.applovin.impl.sdk.n_2;
import com.applovin.impl.sdk.network.c_2;
import com.applovin.impl.sdk.utils.CollectionUtils;
import com.applovin.impl.sdk.v_2;

import java.util.Map;

import org.json.JSONObject;

/**
 * Asks the ad server for an ad of a zone (a): b() and c() give the request's address and backup, a() its parameters,
 * h() how the ad is asked for. An answer goes to the step a(response) makes; a failure to a(code, message).
 */
public abstract class h_2 extends a_2 {

    protected final com.applovin.impl.sdk.ad.d_2 a;

    public h_2(final com.applovin.impl.sdk.ad.d_2 zone, final String category, final n_2 sdk) {
        super(category, sdk);
        this.a = zone;
    }

    /** The step that takes the server's answer. */
    public abstract com.applovin.impl.sdk.e.a_2 a(JSONObject adResponse);

    public abstract String b();

    public abstract String c();

    /** The request's parameters: the zone. */
    public Map<String, String> a() {
        final Map<String, String> parameters = CollectionUtils.map(1);
        parameters.put("zone_id", a.a());
        return parameters;
    }

    /** How the ad is asked for: by its zone. */
    public com.applovin.impl.sdk.ad.b_2 h() {
        return com.applovin.impl.sdk.ad.b_2.b;
    }

    /** The request failed. */
    public void a(final int errorCode, final String error) {
        if (v_2.a()) {
            h.e(g, "Unable to fetch " + a.a() + " ad: server returned " + errorCode);
        }
    }

    @Override
    public void run() {
        final c_2 request = c_2.a(f)
                .a(b())
                .c(c())
                .a(a())
                .b("GET")
                .a((Object) new JSONObject())
                .a();

        final u_2<JSONObject> task = new u_2<JSONObject>(request, f) {
            @Override
            public void a(final int errorCode, final String message, final JSONObject response) {
                h_2.this.a(errorCode, message);
            }

            @Override
            public void a(final JSONObject response, final int statusCode) {
                if (statusCode == 200) {
                    f.K().a(h_2.this.a(response));
                } else {
                    h_2.this.a(statusCode, null);
                }
            }
        };
        f.K().a(task);
    }
}
