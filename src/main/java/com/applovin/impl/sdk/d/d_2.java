/*
 * Holds an sdk handle and the g_2 object obtained from it through N(), after the constructor
 * rejects a null ad or a null sdk with IllegalArgumentException.
 */
package com.applovin.impl.sdk.d;

import android.annotation.TargetApi;
import android.os.Build;

import com.applovin.impl.sdk.AppLovinAdBase;
import com.applovin.impl.sdk.n_2;
import com.applovin.impl.sdk.ad.AppLovinAdImpl;

public class d_2
{
    /**
     * Fetched once at construction, so if N() later returns a different object, this field does
     * not follow it.
     */
    private final g_2 b;
    private final n_2 a;

    public d_2(AppLovinAdImpl ad, n_2 sdk) {
        // The ad is only checked for null and is not stored; the sdk check comes before sdk.N(),
        // so a null sdk raises IllegalArgumentException rather than NullPointerException.
        if (ad == null) {
            throw new IllegalArgumentException(stringtable.StringDecoder.decode("", ""));
        }
        if (sdk == null) {
            throw new IllegalArgumentException(stringtable.StringDecoder.decode("", ""));
        }
        this.a = sdk;
        this.b = sdk.N();
    }
    
    public static void a(long delayMs, AppLovinAdBase ad, n_2 sdk) {
    }
    
    public static void a(AppLovinAdBase ad, n_2 sdk) {
    }
    
    public static void a(e_2 stats, AppLovinAdBase ad, n_2 sdk) {
    }
    
    @TargetApi(Build.VERSION_CODES.N)
    public void a() {
    }
    
    public void a(long milliseconds) {
    }
    
    public void b() {
    }
    
    public void b(long milliseconds) {
    }
    
    public void c() {
    }
    
    public void c(long milliseconds) {
    }
    
    public void d() {
    }
    
    public void d(long milliseconds) {
    }
    
    public void e() {
    }
    
    public void f() {
    }
    
    public void g() {
    }
}
