/*
 * Passes an ad-request callback into the mediation layer. onAdRequest wraps the incoming Command,
 * builds an AdapterNativeAd session handle from it, installs that handle on the adapter listener's
 * renderer, and then asks the renderer's remote callback to prepare. The listener passed in must
 * be an AdapterAdLoadedListener whose stateListener is a RemoteCallbackHandler, or the casts fail.
 */
package app.core2;

import android.os.RemoteException;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.ads.mediation.admob.AdMobAdapter;

import java.util.Objects;

import app.ads2.SynchronizedListenerHolder;
import app.base.Preconditions;
import app.formats.NativeAdFormat;
import app.mediation.AdapterAdLoadedListener;
import app.mediation.AdapterNativeAd;
import app.mediation.StateListener;
import app.mediation2.SessionHandle;

public final class AdLoadRequestHandler extends AdLoadListenerStub {

  public final NativeAdFormat.OnAdLoadedListener listener;

  public AdLoadRequestHandler(NativeAdFormat.OnAdLoadedListener listener) {
    this.listener = listener;
  }

  @Override
  public final void onAdRequest(Command loadCallback) {
    NativeAdFormat.OnAdLoadedListener loadedListener = this.listener;
    LoadCallbackWrapper callback = new LoadCallbackWrapper(loadCallback);
    AdapterAdLoadedListener adapterListener = (AdapterAdLoadedListener) loadedListener;
    StateListener stateListener = adapterListener.stateListener;
    AbstractAdViewAdapter mediationAdapter = adapterListener.adapter;
    SessionHandle sessionHandle = new AdapterNativeAd(callback);
    RemoteCallbackHandler mediationRenderer = (RemoteCallbackHandler) stateListener;
    Objects.requireNonNull(mediationRenderer);
    // The main-thread precondition is enforced before the renderer's sessionHandle field is
    // written below.
    Preconditions.checkMainThread(StringTable.Decoder.decode("", ""));
    Logger2.debugChunked(StringTable.Decoder.decode("", ""));
    mediationRenderer.sessionHandle = sessionHandle;
    // Adapters other than AdMobAdapter get a holder that delegates to UnsupportedRemoteStub. It is
    // attached only when the session handle has holderEnabled set.
    if (!(mediationAdapter instanceof AdMobAdapter)) {
      SynchronizedListenerHolder holder = new SynchronizedListenerHolder();
      holder.setDelegate(new UnsupportedRemoteStub());
      if(sessionHandle.holderEnabled)sessionHandle.listenerHolder=holder;
    }
    try {
      mediationRenderer.remoteCallback.prepare();
    } catch (RemoteException e2) {
      Logger2.warnWithCaller(StringTable.Decoder.decode("", ""), e2);
    }
  }
}
