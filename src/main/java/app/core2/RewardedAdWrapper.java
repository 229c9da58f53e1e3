/*
 * Wraps a remote ad manager created at construction and forwards configuration, display and load
 * calls to it. The constructor builds a NativeAdLoader from the shared session manager, the
 * context, a default AdSize and the ad info JSON, and keeps the instance it creates as adManager.
 * Each later call is skipped when adManager is null and catches RemoteException, logging a warning
 * instead of throwing; load also reports the failure to its callback.
 */
package app.core2;

import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;

import androidx.activity.result.d_2;
import androidx.fragment.app.v_2;

import app.wrapper.ObjectWrapper2;
import app.remote2.AdSystemHelper;
import app.remote2.AdRequestBuilder;
import app.remote2.AdSize;
import app.remote2.CallbackRelay;
import app.remote2.FragmentImpl;
import app.remote2.IAdManager;
import app.remote2.InfoInterface;
import app.remote2.NativeAdLoader;
import app.remote2.RequestConfig;
import app.remote2.SessionHolder;
import ic.StringTable;
import app.ads2.LoadAdError;
import app.ads2.ResponseInfo;
import z6.AdWrapperBase;

import java.util.Objects;

public final class RewardedAdWrapper extends AdWrapperBase {
    public final Context context;
    public final AdRequestBuilder sdkSettings;
    public final IAdManager adManager;

    public RewardedAdWrapper(Context context, String adInfoJson) {
        ClientRegistry adModel = new ClientRegistry();
        this.context = context;
        sdkSettings = AdRequestBuilder.instance;
        AdSystemHelper clientFactory = SessionHolder.INSTANCE.manager;
        AdSize adSize = new AdSize();
        // Fails fast with NullPointerException when the session holder has no manager, before any
        // loader is built.
        Objects.requireNonNull(clientFactory);
        adManager = (IAdManager) new NativeAdLoader(clientFactory, context, adSize, adInfoJson, adModel).createAdInstance(context, false);
    }

    @Override
    public final ResponseInfo getResponseInfo() {
        // Stays null when there is no manager or the remote call fails, so the returned
        // ResponseInfo then wraps null.
        InfoInterface appAdapter = null;
        try {
            if (adManager != null) {
                appAdapter = adManager.getAppEventListener();
            }
        } catch (RemoteException e) {
            Logger2.warnWithCaller(StringTable.lookup("", ""), e);
        }
        return new ResponseInfo(appAdapter);
    }

    @Override
    public final void setCallback(v_2 activity) {
        try {
            if (adManager != null) {
                adManager.setVideoControllerListener(new FragmentImpl(activity));
            }
        } catch (RemoteException e) {
            Logger2.warnWithCaller(StringTable.lookup("", ""), e);
        }
    }

    @Override
    public final void setManualImpressions(boolean imp) {
        try {
            if (adManager != null) {
                adManager.setManualImpressions(imp);
            }
        } catch (RemoteException e) {
            Logger2.warnWithCaller(StringTable.lookup("", ""), e);
        }
    }

    @Override
    public final void show(Activity context) {
        // A null activity is only logged; the call still goes ahead and passes a wrapper around
        // null to the manager.
        if (context == null) {
            Logger2.warnChunked(StringTable.lookup("", ""));
        }
        try {
            if (adManager != null) {
                adManager.setContextWrapper(new ObjectWrapper2<>(context));
            }
        } catch (RemoteException e) {
            Logger2.warnWithCaller(StringTable.lookup("", ""), e);
        }
    }

    public final void load(RequestConfig adRequest, d_2 callback) {
        try {
            if (adManager != null) {
                // The request is built from the stored settings and context, and CallbackRelay
                // carries the result to callback together with this wrapper.
                adManager.pingAd(sdkSettings.buildAdRequest(context, adRequest), new CallbackRelay(callback, this));
            }
        } catch (RemoteException e) {
            Logger2.warnWithCaller(StringTable.lookup("", ""), e);
            // On a remote failure the caller still gets an answer, a LoadAdError with code 0.
            callback.a(new LoadAdError(0, StringTable.lookup("", ""), StringTable.lookup("", ""), null, null));
        }
    }
}
