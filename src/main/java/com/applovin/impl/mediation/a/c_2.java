package com.applovin.impl.mediation.a;

import com.applovin.impl.sdk.n_2;

import java.util.Map;

import org.json.JSONObject;

/**
 * A mediated rewarded ad: its bid response and request id, and the server's verdict on its reward once it is known.
 */
public class c_2 extends a_2 {

    private com.applovin.impl.sdk.b.c_2 rewardResult;

    public c_2(final int index, final Map<String, Object> customParameters, final JSONObject localParameters,
               final JSONObject serverParameters, final com.applovin.impl.mediation.g_2 adapter, final n_2 sdk) {
        super(index, customParameters, localParameters, serverParameters, adapter, sdk);
    }

    @Override
    public a_2 a(final com.applovin.impl.mediation.g_2 adapter) {
        return new c_2(A(), ac(), S(), R(), adapter, b);
    }

    /** The server's verdict on the ad's reward. */
    public void a(final com.applovin.impl.sdk.b.c_2 result) {
        rewardResult = result;
    }

    /** The bid response the ad was served with. */
    public String K() {
        return j();
    }

    /** The id of the request that served the ad. */
    public String J() {
        return b("request_id", (String) null);
    }

    /** Whether the reward's verdict is known. */
    public boolean L() {
        return rewardResult != null;
    }
}
