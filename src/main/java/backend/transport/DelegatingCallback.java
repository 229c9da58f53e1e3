/*
 * One object serving several unrelated callback interfaces through three untyped slots whose
 * meaning depends on which callback runs. Each method casts the slots to the types it needs, so a
 * wrongly built instance fails with ClassCastException only when that method is called. get
 * assembles a BackendConfig from three suppliers, and onNativeAdLoaded forwards to an AdPreloader.
 * onStateChanged may report flags, then always notifies, and onResult passes the second slot to
 * the listener it receives.
 */
package backend.transport;

import android.content.Context;

import com.google.android.gms.ads.mediation.customevent.CustomEventAdapter;

import app.core2.AdInitializer;
import app.core2.Config;
import app.core2.LoadListener;
import app.core2.MediaFormat2;
import app.core2.Notifiable;
import app.core2.ObjectNotifier;
import app.core2.AdPreloader;
import app.core2.ResultCallback2;

import customevent.AdapterListener;
import app.core2.Supplier;
import app.mediation.ErrorListener;
import com.google.android.gms.ads.nativead.NativeAd;
import app.time.Clock;

public final class DelegatingCallback implements Supplier, AdapterListener, Notifiable, NativeAd.OnNativeAdLoadedListener, ResultCallback2 {
    public final Object first;
    public final Object second;
    public final Object third;

    public DelegatingCallback(Object obj, Object obj2, Object obj3) {
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    /**
     * The arguments are stored rotated: adapter into third, sourceAdapter into first and listener
     * into second.
     */
    public DelegatingCallback(CustomEventAdapter adapter, CustomEventAdapter sourceAdapter, ErrorListener listener) {
        this.third = adapter;
        this.first = sourceAdapter;
        this.second = listener;
    }

    @Override
    public final Object get() {
        // The suppliers are read in the order context, monotonic clock, wall clock, and each call
        // builds a new BackendConfig.
        Context context = (Context) ((Supplier) this.first).get();
        Clock monotonicClock = (Clock) ((Supplier) this.second).get();
        Clock wallClock = (Clock) ((Supplier) this.third).get();
        return new BackendConfig(context, monotonicClock, wallClock);
    }

    @Override
    public final void onNativeAdLoaded(NativeAd adInstance) {
        ((AdPreloader) this.first).handleAdLoaded((String) this.second, adInstance, (String) this.third);
    }

    @Override
    public final void onStateChanged(boolean changed) {
        AdInitializer adInitializer = (AdInitializer) this.first;
        Config config = (Config) this.second;
        ObjectNotifier objectNotifier = (ObjectNotifier) this.third;
        // Flags are reported only when both the ad slot config and the playback state are present.
        // The notifier is called either way.
        if (adInitializer.adRequestStore.adSlotConfig != null && config.getPlaybackState() != null) {
            config.getPlaybackState().reportFlags(adInitializer.adRequestStore.adSlotConfig);
        }
        objectNotifier.notifyValue();
    }

    @Override
    public final void onResult(Object obj) {
        ((LoadListener) obj).onResponseReceived((MediaFormat2) this.second);
    }
}
