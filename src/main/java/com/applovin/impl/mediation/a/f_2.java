/*
 * Holds an ad's two parameter JSON objects, server (field a) and local (field c), plus custom
 * parameters, a placement and an ad load id. It offers typed reads and writes on them. Each object
 * has its own lock: f guards the server object and e the local one, so within these methods
 * readers of one never wait on writers of the other. The a overloads mostly read the server
 * object, the b overloads read the local object and the c overloads write the local object.
 * Several getters combine them so that a local value overrides a server value, which in turn
 * overrides an SDK setting.
 */
package com.applovin.impl.mediation.a;

import android.os.Bundle;

import com.applovin.impl.sdk.n_2;
import com.applovin.impl.sdk.utils.BundleUtils;
import com.applovin.impl.sdk.utils.JsonUtils;
import com.applovin.impl.sdk.utils.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import stringtable.StringDecoder;

public class f_2
{
    /**
     * SDK instance, which subclasses also use to read settings.
     */
    public final n_2 b;
    private final JSONObject a;
    private final JSONObject c;
    /**
     * Guards every access to the local object c in this class; f below guards the server object a.
     */
    private final Object e;
    private final Object f;
    /**
     * Custom parameters; the constructor does not check this map for null.
     */
    private final Map<String, Object> d;
    private String g;
    private String h;
    
    public f_2(final Map<String, Object> customParameters, final JSONObject localParameters, final JSONObject serverParameters, final n_2 sdk) {
        this.e = new Object();
        this.f = new Object();
        // The sdk, server and local objects are required; the custom map is not checked.
        if (sdk == null) {
            throw new IllegalArgumentException(StringDecoder.decode("", ""));
        }
        if (serverParameters == null) {
            throw new IllegalArgumentException(StringDecoder.decode("", ""));
        }
        if (localParameters == null) {
            throw new IllegalArgumentException(StringDecoder.decode("", ""));
        }
        this.b = sdk;
        this.a = serverParameters;
        this.c = localParameters;
        this.d = customParameters;
    }
    
    /**
     * Mute setting for ad(): the local int, else the server int, else SDK setting L.
     */
    private int a() {
        return this.b(StringDecoder.decode("", ""), this.a(StringDecoder.decode("", ""), this.b.a(com.applovin.impl.sdk.c.a_2.L).intValue()));
    }
    
    public JSONObject R() {
        synchronized (this.f) {
            // Returns the object itself, so any change made through the result happens outside
            // this lock.
            return this.a;
        }
    }
    
    public JSONObject S() {
        synchronized (this.e) {
            return this.c;
        }
    }
    
    public String T() {
        return this.b(StringDecoder.decode("", ""), (String)null);
    }
    
    public String U() {
        return this.b(StringDecoder.decode("", ""), (String)null);
    }
    
    public String V() {
        // First segment of U() split by a regular expression; U() must be non-null here because
        // its default is null.
        return this.U().split(StringDecoder.decode("", ""))[0];
    }
    
    public boolean W() {
        return this.b(StringDecoder.decode("", ""), Boolean.FALSE);
    }
    
    public Boolean X() {
        // Precedence, first to last: a valid SDK extra parameter wins and is parsed with
        // Boolean.valueOf, so any text other than a case-insensitive true gives false. Next comes
        // the local value if its key exists, defaulting to false. Last comes the server value,
        // which may be null.
        final String s = this.b.B().getExtraParameters().get(StringDecoder.decode("", ""));
        if (StringUtils.isValidString(s)) {
            return Boolean.valueOf(s);
        }
        if (this.c(StringDecoder.decode("", ""))) {
            return this.b(StringDecoder.decode("", ""), Boolean.FALSE);
        }
        return this.a(StringDecoder.decode("", ""), (Boolean)null);
    }
    
    public Boolean Y() {
        // Same three-step precedence as X(), using its own keys.
        final String s = this.b.B().getExtraParameters().get(StringDecoder.decode("", ""));
        if (StringUtils.isValidString(s)) {
            return Boolean.valueOf(s);
        }
        if (this.c(StringDecoder.decode("", ""))) {
            return this.b(StringDecoder.decode("", ""), Boolean.FALSE);
        }
        return this.a(StringDecoder.decode("", ""), (Boolean)null);
    }
    
    public Boolean Z() {
        // Same three-step precedence as X(), using its own keys.
        final String s = this.b.B().getExtraParameters().get(StringDecoder.decode("", ""));
        if (StringUtils.isValidString(s)) {
            return Boolean.valueOf(s);
        }
        if (this.c(StringDecoder.decode("", ""))) {
            return this.b(StringDecoder.decode("", ""), Boolean.FALSE);
        }
        return this.a(StringDecoder.decode("", ""), (Boolean)null);
    }
    
    /**
     * Unlike most a overloads, this one reads the local object.
     */
    public float a(final String s, final float n) {
        synchronized (this.e) {
            return JsonUtils.getFloat(this.c, s, n);
        }
    }
    
    public int a(final String s, final int n) {
        synchronized (this.f) {
            return JsonUtils.getInt(this.a, s, n);
        }
    }
    
    public long a(final String s, final long n) {
        synchronized (this.f) {
            return JsonUtils.getLong(this.a, s, n);
        }
    }
    
    public Boolean a(final String s, final Boolean b) {
        synchronized (this.f) {
            return JsonUtils.getBoolean(this.a, s, b);
        }
    }
    
    public String a(final String s, final String s2) {
        synchronized (this.f) {
            return JsonUtils.getString(this.a, s, s2);
        }
    }
    
    public JSONArray a(final String s, final JSONArray jsonArray) {
        synchronized (this.f) {
            return JsonUtils.getJSONArray(this.a, s, jsonArray);
        }
    }
    
    /**
     * Reads the local object, not the server one.
     */
    public JSONObject a(final String s, final JSONObject jsonObject) {
        synchronized (this.e) {
            return JsonUtils.getJSONObject(this.c, s, jsonObject);
        }
    }
    
    /**
     * Writes into the local object despite its a name.
     */
    public void a(final String s, final Object o) {
        synchronized (this.e) {
            JsonUtils.putObject(this.c, s, o);
        }
    }
    
    public String aa() {
        String s;
        // Whether the local key is present decides the source. The server string is read only when
        // that key is absent, and either read may return null.
        if (this.c(StringDecoder.decode("", ""))) {
            s = this.b(StringDecoder.decode("", ""), (String)null);
        }
        else {
            s = this.a(StringDecoder.decode("", ""), (String)null);
        }
        return s;
    }
    
    public boolean ab() {
        return this.b(StringDecoder.decode("", ""), Boolean.TRUE);
    }
    
    public Map<String, Object> ac() {
        return this.d;
    }
    
    public Bundle ad() {
        Bundle bundle;
        // Starts from the nested local value as a bundle only when the value at the checked key is
        // a JSONObject; a missing or other value gives an empty bundle.
        if (this.d(StringDecoder.decode("", "")) instanceof JSONObject) {
            bundle = JsonUtils.toBundle(this.a(StringDecoder.decode("", ""), (JSONObject)null));
        }
        else {
            bundle = new Bundle();
        }
        // -1 leaves the flag out, 2 copies the SDK's mute state, 0 sets it and anything else clears it
        final int muteSetting = this.a();
        if (muteSetting != -1) {
            if (muteSetting == 2) {
                bundle.putBoolean(StringDecoder.decode("", ""), this.b.B().isMuted());
            }
            else {
                bundle.putBoolean(StringDecoder.decode("", ""), muteSetting == 0);
            }
        }
        // Each of these two entries is added only when the bundle lacks the checked key. Their
        // defaults, 0 and the empty string, come from the server object.
        if (!bundle.containsKey(StringDecoder.decode("", ""))) {
            bundle.putLong(StringDecoder.decode("", ""), this.a(StringDecoder.decode("", ""), 0L));
        }
        if (!bundle.containsKey(StringDecoder.decode("", ""))) {
            bundle.putString(StringDecoder.decode("", ""), this.a(StringDecoder.decode("", ""), ""));
        }
        return bundle;
    }
    
    public Bundle ae() {
        // Nested bundle taken from ad(), with a new empty Bundle as the default.
        return BundleUtils.getBundle(StringDecoder.decode("", ""), new Bundle(), this.ad());
    }
    
    public long af() {
        return this.b(StringDecoder.decode("", ""), this.b.a(com.applovin.impl.sdk.c.a_2.k).longValue());
    }
    
    public long ag() {
        // The -1 and 0 defaults here and below mark an absent local value.
        return this.b(StringDecoder.decode("", ""), -1L);
    }
    
    public long ah() {
        return this.b(StringDecoder.decode("", ""), 0L);
    }
    
    public String ai() {
        // Null until f(adLoadId) sets it; getPlacement likewise stays null until e(placement) is
        // called.
        return this.h;
    }
    
    public int b(final String s, final int n) {
        synchronized (this.e) {
            return JsonUtils.getInt(this.c, s, n);
        }
    }
    
    public long b(final String s, final long n) {
        synchronized (this.e) {
            return JsonUtils.getLong(this.c, s, n);
        }
    }
    
    public Boolean b(final String s, final Boolean b) {
        synchronized (this.e) {
            return JsonUtils.getBoolean(this.c, s, b);
        }
    }
    
    public String b(final String s, final String s2) {
        synchronized (this.e) {
            return JsonUtils.getString(this.c, s, s2);
        }
    }
    
    public JSONArray b(final String s, final JSONArray jsonArray) {
        synchronized (this.e) {
            return JsonUtils.getJSONArray(this.c, s, jsonArray);
        }
    }
    
    public void c(final String s, final int n) {
        synchronized (this.e) {
            JsonUtils.putInt(this.c, s, n);
        }
    }
    
    public void c(final String s, final long n) {
        synchronized (this.e) {
            JsonUtils.putLong(this.c, s, n);
        }
    }
    
    public void c(final String s, final String s2) {
        synchronized (this.e) {
            JsonUtils.putString(this.c, s, s2);
        }
    }
    
    public boolean c(final String s) {
        synchronized (this.e) {
            return this.c.has(s);
        }
    }
    
    public Object d(final String s) {
        synchronized (this.e) {
            return this.c.opt(s);
        }
    }
    
    public void e(final String placement) {
        this.g = placement;
    }
    
    public void f(final String adLoadId) {
        this.h = adLoadId;
    }
    
    public List<String> g(final String s) {
        if (s == null) {
            throw new IllegalArgumentException(StringDecoder.decode("", ""));
        }
        // Server entries come first, then local entries. Duplicates are kept, and a missing array
        // on either side adds nothing.
        final List emptyList = Collections.emptyList();
        final List optList = JsonUtils.optList(this.a(s, new JSONArray()), emptyList);
        final List optList2 = JsonUtils.optList(this.b(s, new JSONArray()), emptyList);
        // Capacity is the combined size; for example, 2 server and 3 local entries give a list of
        // 5.
        final ArrayList list = new ArrayList(optList.size() + optList2.size());
        list.addAll(optList);
        list.addAll(optList2);
        return (List<String>)list;
    }
    
    public String getAdUnitId() {
        // Ad unit id from the server object, empty when absent.
        return this.a(StringDecoder.decode("", ""), "");
    }
    
    public String getPlacement() {
        return this.g;
    }
    
    public String h(final String s) {
        // Local string first; a local value that StringUtils rejects falls back to the server
        // string, which also defaults to empty.
        String s2 = this.b(s, "");
        if (!StringUtils.isValidString(s2)) {
            s2 = this.a(s, "");
        }
        return s2;
    }
    
    @Override
    public String toString() {
        // Summarizes the ad using T(), U() and W().
        return StringDecoder.decode("", "") + this.T() + StringDecoder.decode("", "") + this.U() + StringDecoder.decode("", "") + this.W() + "}";
    }
}
