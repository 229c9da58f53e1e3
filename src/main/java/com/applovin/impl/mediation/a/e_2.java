/*
 * Reads per-format integer values, plus a few float and long values, from the local parameters.
 * Each falls back to an SDK setting or to a -1 sentinel. J and K choose the setting key from the
 * ad format (banner, MREC, leader or native). For any other format they return 0 without reading
 * any parameter.
 */
package com.applovin.impl.mediation.a;

import com.applovin.impl.sdk.n_2;
import com.applovin.mediation.MaxAdFormat;

import java.util.Map;

import org.json.JSONObject;

import stringtable.StringDecoder;

public abstract class e_2 extends a_2
{
    public e_2(final int n, final Map<String, Object> map, final JSONObject jsonObject, final JSONObject jsonObject2, final com.applovin.impl.mediation.g_2 networkAdInfo, final n_2 sdkInstance) {
        super(n, map, jsonObject, jsonObject2, networkAdInfo, sdkInstance);
    }
    
    public int J() {
        final MaxAdFormat format = this.getFormat();
        com.applovin.impl.sdk.config.SettingKey<Integer> settingKey;
        if (format == MaxAdFormat.BANNER) {
            settingKey = com.applovin.impl.sdk.c.b_2.bX;
        }
        else if (format == MaxAdFormat.MREC) {
            settingKey = com.applovin.impl.sdk.c.b_2.bZ;
        }
        else if (format == MaxAdFormat.LEADER) {
            settingKey = com.applovin.impl.sdk.c.b_2.cb;
        }
        else if (format == MaxAdFormat.NATIVE) {
            settingKey = com.applovin.impl.sdk.c.b_2.cd;
        }
        else {
            // Any other format, for example interstitial, gets no key, so the method returns 0.
            settingKey = null;
        }
        // The local int overrides the setting; for example, a banner with no local value returns
        // the value of setting bX.
        if (settingKey != null) {
            return this.b(StringDecoder.decode("", ""), this.b.a(settingKey).intValue());
        }
        return 0;
    }
    
    public int K() {
        final MaxAdFormat format = this.getFormat();
        com.applovin.impl.sdk.config.SettingKey<Integer> settingKey;
        if (format == MaxAdFormat.BANNER) {
            settingKey = com.applovin.impl.sdk.c.b_2.bY;
        }
        else if (format == MaxAdFormat.MREC) {
            settingKey = com.applovin.impl.sdk.c.b_2.ca;
        }
        else if (format == MaxAdFormat.LEADER) {
            settingKey = com.applovin.impl.sdk.c.b_2.cc;
        }
        else if (format == MaxAdFormat.NATIVE) {
            settingKey = com.applovin.impl.sdk.c.b_2.ce;
        }
        else {
            settingKey = null;
        }
        if (settingKey != null) {
            return this.b(StringDecoder.decode("", ""), this.b.a(settingKey).intValue());
        }
        return 0;
    }
    
    public float L() {
        // a(String, float) reads the local object. The setting default is divided by 100, so a
        // setting of 25 gives 0.25.
        return this.a(StringDecoder.decode("", ""), this.b.a(com.applovin.impl.sdk.c.b_2.cf).floatValue() / 100.0f);
    }
    
    public int M() {
        // Here -1 marks an absent local value; P() tests this value and the two below.
        return this.b(StringDecoder.decode("", ""), -1);
    }
    
    public float N() {
        return this.a(StringDecoder.decode("", ""), -1.0f);
    }
    
    public float O() {
        return this.a(StringDecoder.decode("", ""), -1.0f);
    }
    
    public boolean P() {
        // True when any of M, N or O holds a non-negative local value; for example, only N set to
        // 0.0 is enough.
        return this.M() >= 0 || this.N() >= 0.0f || this.O() >= 0.0f;
    }
    
    public long Q() {
        // Local long, with setting cg as the default.
        return this.b(StringDecoder.decode("", ""), this.b.a(com.applovin.impl.sdk.c.b_2.cg).longValue());
    }
}
