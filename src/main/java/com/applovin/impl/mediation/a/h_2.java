/*
 * Adds two local boolean flags to the parameters of f_2: a defaults to false and b defaults to
 * true. toString prints only the local parameters.
 */
package com.applovin.impl.mediation.a;

import com.applovin.impl.sdk.n_2;

import java.util.Map;

import org.json.JSONObject;

import stringtable.StringDecoder;

public class h_2
    extends f_2
{
    public h_2(final Map<String, Object> map, final JSONObject jsonObject, final JSONObject jsonObject2, final n_2 sdkInstance) {
        super(map, jsonObject, jsonObject2, sdkInstance);
    }
    
    public boolean a() {
        return this.b(StringDecoder.decode("", ""), Boolean.FALSE);
    }
    
    public boolean b() {
        return this.b(StringDecoder.decode("", ""), Boolean.TRUE);
    }
    
    @Override
    public String toString() {
        return StringDecoder.decode("", "") + this.S() + "}";
    }
}
