// Stand-in for the AppLovin SDK's ad token under its obfuscated name com.applovin.impl.sdk.ad.c_2, which the first
// commit does not hold: a token that names an ad (a bid response), which may carry the full ad response as Base64 JSON.
package com.applovin.impl.sdk.ad;

import android.util.Base64;

import com.applovin.impl.sdk.n_2;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

public class c_2 {

    private final String token;
    private final n_2 sdk;

    public c_2(final String token, final n_2 sdk) {
        this.token = token;
        this.sdk = sdk;
    }

    /** The token. */
    public String a() {
        return token;
    }

    /** The token's kind: "json" when it carries the ad response, else "raw". */
    public String c() {
        return d() != null ? "json" : "raw";
    }

    /** The ad response the token carries, or null. */
    public JSONObject d() {
        if (token == null) {
            return null;
        }
        try {
            return new JSONObject(new String(Base64.decode(token, Base64.DEFAULT), StandardCharsets.UTF_8));
        } catch (Throwable th) {
            return null;
        }
    }
}
