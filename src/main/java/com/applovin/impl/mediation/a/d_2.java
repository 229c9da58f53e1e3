/*
 * Represents a mediated ad whose expiry can be watched. a(listener) starts one b_2 tracker, which
 * calls back onAdExpired. That callback marks the native ad expired, drops the tracker and
 * notifies the weakly held listener once. I() cancels tracking and forgets the listener. The other
 * getters read settings from the inherited parameter objects, where local values override SDK
 * settings.
 */
package com.applovin.impl.mediation.a;

import com.applovin.impl.sdk.n_2;
import com.applovin.impl.sdk.utils.BundleUtils;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

import stringtable.StringDecoder;

public class d_2
    extends e_2
    implements com.applovin.impl.sdk.b_2.a_2
{
    /**
     * Exposed through G(); while it is true, a(listener) starts no tracker.
     */
    private final AtomicBoolean c;
    /**
     * Exposed through H(); not read anywhere in this class.
     */
    private final AtomicBoolean d;
    /**
     * Expiry tracker; it is non-null only from a(listener) until cancellation or expiry.
     */
    private com.applovin.impl.sdk.b_2 e;
    /**
     * Starts as an empty reference rather than null, so get() can be called safely before any
     * listener is registered.
     */
    private WeakReference<a_2> f;
    
    public d_2(final int n, final Map<String, Object> map, final JSONObject jsonObject, final JSONObject jsonObject2, final n_2 sdkInstance) {
        super(n, map, jsonObject, jsonObject2, null, sdkInstance);
        this.c = new AtomicBoolean();
        this.d = new AtomicBoolean();
        this.f = new WeakReference<a_2>(null);
    }
    
    /**
     * Used by a(networkAdInfo). It takes the parameters and SDK of other but starts with fresh
     * flags, no tracker and no listener.
     */
    private d_2(final d_2 other, final com.applovin.impl.mediation.g_2 networkAdInfo) {
        super(other.A(), other.ac(), other.S(), other.R(), networkAdInfo, other.b);
        this.c = new AtomicBoolean();
        this.d = new AtomicBoolean();
        this.f = new WeakReference<a_2>(null);
    }
    
    /**
     * Cancels and drops the tracker if there is one; b also forgets the listener. onAdExpired
     * passes false so the listener can still be read afterwards.
     */
    private void a(final boolean b) {
        if (this.e != null) {
            this.e.a();
            this.e = null;
        }
        if (b) {
            this.f.clear();
        }
    }
    
    public MaxNativeAdView B() {
        return this.a.c();
    }
    
    public String C() {
        return BundleUtils.getString(StringDecoder.decode("", ""), "", this.ad());
    }
    
    public boolean D() {
        return this.b(StringDecoder.decode("", ""), this.b.a(com.applovin.impl.sdk.c.a_2.X));
    }
    
    public long E() {
        // A non-negative local value takes precedence over the server value
        final long localLong = this.b(StringDecoder.decode("", ""), -1L);
        // Example: a local value of 0 returns 0. A missing local value reads as -1, so the server
        // value is used, falling back to setting D.
        return (localLong >= 0L) ? localLong : this.a(StringDecoder.decode("", ""), this.b.a(com.applovin.impl.sdk.c.a_2.D).longValue());
    }
    
    public boolean F() {
        // True when the inherited field a is unset; B() and a(MaxNativeAdView) both dereference
        // it.
        return this.a == null;
    }
    
    public AtomicBoolean G() {
        return this.c;
    }
    
    public AtomicBoolean H() {
        return this.d;
    }
    
    public void I() {
        this.a(true);
    }
    
    @Override
    public com.applovin.impl.mediation.a.a_2 a(final com.applovin.impl.mediation.g_2 networkAdInfo) {
        return new d_2(this, networkAdInfo);
    }
    
    public void a(final a_2 adExpiryListener) {
        // Registers only once. If c is set or a tracker already exists, the call is ignored and
        // any earlier listener stays.
        if (!this.c.get()) {
            if (this.e == null) {
                (this.e = new com.applovin.impl.sdk.b_2(this.b, this)).a(this);
                this.f = new WeakReference<a_2>(adExpiryListener);
            }
        }
    }
    
    public void a(final MaxNativeAdView maxNativeAdView) {
        this.a.a(maxNativeAdView);
    }
    
    @Override
    public void onAdExpired() {
        // Marks the native ad expired, when there is one, before the listener hears about it.
        if (this.getNativeAd() != null) {
            this.getNativeAd().setExpired();
        }
        // Drops the tracker but keeps the listener, which is read just below.
        this.a(false);
        final a_2 adExpiryListener = this.f.get();
        if (adExpiryListener != null) {
            adExpiryListener.onAdExpired(this);
            // Clearing after notifying means a later expiry callback would not notify again.
            this.f.clear();
        }
    }
    
    public interface a_2
    {
        void onAdExpired(final d_2 ad);
    }
}
