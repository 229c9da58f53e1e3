/*
 * Immutable record of an ad's server settings (h_2), with two strings taken from the network ad
 * info through h() and i(), and either an ad unit id or a bid id. Instances are built only through
 * the static factories. Which factory is used decides which of the two ids is filled and which
 * stays null.
 */
package com.applovin.impl.mediation.a;

import androidx.lifecycle.o0_2;

import stringtable.StringDecoder;

public class g_2
{
    private final h_2 a;
    private final String b;
    private final String c;
    private final String d;
    private final String e;
    
    /**
     * Both network strings stay null when no network info is given.
     */
    private g_2(final h_2 serverAdSettings, final com.applovin.impl.mediation.g_2 networkAdInfo, final String adUnitId, final String bidId) {
        this.a = serverAdSettings;
        this.d = adUnitId;
        this.e = bidId;
        this.b = ((networkAdInfo != null) ? networkAdInfo.h() : null);
        this.c = ((networkAdInfo != null) ? networkAdInfo.i() : null);
    }
    
    /**
     * Requires settings and network info; s becomes the ad unit id and the bid id stays null.
     */
    public static g_2 a(final h_2 serverAdSettings, final com.applovin.impl.mediation.g_2 networkAdInfo, final String s) {
        if (serverAdSettings == null) {
            throw new IllegalArgumentException(StringDecoder.decode("", ""));
        }
        if (networkAdInfo == null) {
            throw new IllegalArgumentException(StringDecoder.decode("", ""));
        }
        return new g_2(serverAdSettings, networkAdInfo, s, null);
    }
    
    /**
     * Shorthand for b with no network info, so b() and c() return null.
     */
    public static g_2 a(final h_2 serverAdSettings, final String s) {
        return b(serverAdSettings, null, s);
    }
    
    /**
     * Only settings are required; s becomes the bid id and the ad unit id stays null.
     */
    public static g_2 b(final h_2 serverAdSettings, final com.applovin.impl.mediation.g_2 networkAdInfo, final String s) {
        if (serverAdSettings == null) {
            throw new IllegalArgumentException(StringDecoder.decode("", ""));
        }
        return new g_2(serverAdSettings, networkAdInfo, null, s);
    }
    
    public h_2 a() {
        return this.a;
    }
    
    public String b() {
        return this.b;
    }
    
    public String c() {
        return this.c;
    }
    
    public String d() {
        return this.d;
    }
    
    public String e() {
        return this.e;
    }
    
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode("", ""));
        sb.append(this.a);
        sb.append(StringDecoder.decode("", ""));
        o0_2.c(sb, this.b, '\'', "", "");
        o0_2.c(sb, this.c, '\'', "", "");
        // Prints only the length of the ad unit id, 0 when it is null, not the id itself.
        sb.append((this.d != null) ? this.d.length() : 0);
        sb.append('\'');
        sb.append(StringDecoder.decode("", ""));
        sb.append(this.e);
        sb.append('}');
        return sb.toString();
    }
    
    public interface a_2
    {
        void a(final g_2 adInfo);
    }
}
