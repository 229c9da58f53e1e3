// Stands in for the Play services ads overlay parcel: what an ad hands its overlay activity (OverlayActivity,
// AdOverlayController) in the launching intent: the ad's web view, its listeners and services (carried across the
// parcel as wrappers of this process's objects), its page (url, or base url and html), orientation and mode, and
// the overlay's options. Field letters and parcel ids as AdOverlayInfoParcelCreator and the overlay read them.
package com.google.android.gms.ads.internal.overlay;

import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import ad.overlay.AdOverlayInfo;
import ad.overlay.AdOverlayInfoParcelCreator;
import ad.overlay.OverlayClickListener;
import ad.overlay.OverlayListener2;
import ads.webview.AdConfigParcel;
import app.connection.ParcelColorHelper;
import app.core2.AdConfig;
import app.core2.AdWebView;
import app.core2.OfflinePingStore;
import app.core2.Logger3;
import app.core2.ResultHandler2;
import app.core2.ScheduledTaskHandler;
import app.parcel.AbstractSafeParcelable;
import app.remote2.AdClickListener;
import app.util.AdService;
import app.wrapper.ObjectWrapper;
import app.wrapper.ObjectWrapper2;

public final class AdOverlayInfoParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new AdOverlayInfoParcelCreator();
    /** The intent extra the parcel travels under. */
    public static final String EXTRA = AdOverlayInfoParcel.class.getName();

    public final AdOverlayInfo c;
    public final AdClickListener d;
    public final OverlayListener2 e;
    public final AdWebView f;
    public final Object g;
    public final String h;
    public final boolean i;
    public final String j;
    public final Object k;
    public final int l;
    public final int m;
    public final String n;
    public final AdConfig o;
    public final String p;
    public final AdConfigParcel q_2;
    public final Object r;
    public final String s;
    public final OfflinePingStore t;
    public final Logger3 u;
    public final ResultHandler2 v;
    public final AdService w;
    public final String x;
    public final String y;
    public final ScheduledTaskHandler z;
    public final OverlayClickListener A;

    public AdOverlayInfoParcel(AdOverlayInfo c, IBinder d, IBinder e, IBinder f, IBinder g, String h, boolean i, String j, IBinder k, int l, int m, String n, AdConfig o, String p, AdConfigParcel q, IBinder r, String s, IBinder t, IBinder u, IBinder v, IBinder w, String x, String y, IBinder z, IBinder a) {
        this.c = c;
        this.d = (AdClickListener) unwrap(d);
        this.e = (OverlayListener2) unwrap(e);
        this.f = (AdWebView) unwrap(f);
        this.g = unwrap(g);
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = unwrap(k);
        this.l = l;
        this.m = m;
        this.n = n;
        this.o = o;
        this.p = p;
        this.q_2 = q;
        this.r = unwrap(r);
        this.s = s;
        this.t = (OfflinePingStore) unwrap(t);
        this.u = (Logger3) unwrap(u);
        this.v = (ResultHandler2) unwrap(v);
        this.w = (AdService) unwrap(w);
        this.x = x;
        this.y = y;
        this.z = (ScheduledTaskHandler) unwrap(z);
        this.A = (OverlayClickListener) unwrap(a);
    }

    /** An overlay over the ad's own web view, showing its page in the given orientation (OverlayLauncher). */
    public AdOverlayInfoParcel(OverlayListener2 listener, app.core2.Config webView, int orientation, AdConfig config, String token, AdConfigParcel options, String baseUrl, String html, String contentId, ScheduledTaskHandler taskHandler) {
        this.c = null;
        this.d = null;
        this.e = listener;
        this.f = (AdWebView) webView;
        this.g = null;
        this.h = baseUrl;
        this.i = false;
        this.j = html;
        this.k = null;
        this.l = orientation;
        this.m = 3;
        this.n = null;
        this.o = config;
        this.p = token;
        this.q_2 = options;
        this.r = null;
        this.s = null;
        this.t = null;
        this.u = null;
        this.v = null;
        this.w = null;
        this.x = null;
        this.y = contentId;
        this.z = taskHandler;
        this.A = null;
    }

    /** The parcel the overlay's intent carries, or null. */
    public static AdOverlayInfoParcel r(Intent intent) {
        if (intent == null) {
            return null;
        }
        intent.setExtrasClassLoader(AdOverlayInfoParcel.class.getClassLoader());
        return (AdOverlayInfoParcel) intent.getParcelableExtra(EXTRA);
    }

    private static Object unwrap(IBinder binder) {
        return ObjectWrapper2.unwrap(ObjectWrapper.Stub.asInterface(binder));
    }

    private static IBinder wrap(Object value) {
        return value == null ? null : new ObjectWrapper2<>(value).asBinder();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelColorHelper.writeHeader(parcel, 20293);
        ParcelColorHelper.writeParcelable(parcel, 2, this.c, flags);
        ParcelColorHelper.writeBinder(parcel, 3, wrap(this.d));
        ParcelColorHelper.writeBinder(parcel, 4, wrap(this.e));
        ParcelColorHelper.writeBinder(parcel, 5, wrap(this.f));
        ParcelColorHelper.writeBinder(parcel, 6, wrap(this.g));
        ParcelColorHelper.writeString(parcel, 7, this.h);
        ParcelColorHelper.writeBoolean(parcel, 8, this.i);
        ParcelColorHelper.writeString(parcel, 9, this.j);
        ParcelColorHelper.writeBinder(parcel, 10, wrap(this.k));
        ParcelColorHelper.writeIntValue(parcel, 11, this.l);
        ParcelColorHelper.writeIntValue(parcel, 12, this.m);
        ParcelColorHelper.writeString(parcel, 13, this.n);
        ParcelColorHelper.writeParcelable(parcel, 14, this.o, flags);
        ParcelColorHelper.writeString(parcel, 16, this.p);
        ParcelColorHelper.writeParcelable(parcel, 17, this.q_2, flags);
        ParcelColorHelper.writeBinder(parcel, 18, wrap(this.r));
        ParcelColorHelper.writeString(parcel, 19, this.s);
        ParcelColorHelper.writeBinder(parcel, 20, wrap(this.t));
        ParcelColorHelper.writeBinder(parcel, 21, wrap(this.u));
        ParcelColorHelper.writeBinder(parcel, 22, wrap(this.v));
        ParcelColorHelper.writeBinder(parcel, 23, wrap(this.w));
        ParcelColorHelper.writeString(parcel, 24, this.x);
        ParcelColorHelper.writeString(parcel, 25, this.y);
        ParcelColorHelper.writeBinder(parcel, 26, wrap(this.z));
        ParcelColorHelper.writeBinder(parcel, 27, wrap(this.A));
        ParcelColorHelper.completeHeader(parcel, header);
    }
}
