package app.core2;

import app.remote2.SdkServices;
import ad.overlay.OverlayListener2;

import javax.annotation.Nullable;

public final class AdEventDispatcher2 extends DeprecatedStub implements EventListener, app.remote2.AdClickListener, AdEventSink, EventListener3, AdStateSink, Releasable, OverlayListener2, AdActionSink, AdSignalSink {
  @Nullable
  public AdEventRelay2 adListener;
  @Nullable
  public NativeAdRelay nativeListener;
  @Nullable
  public PlayerListenerHub rewardedListener;
  @Nullable
  public AdEventRelay interstitialListener;
  public final DispatcherLink lifecycle = new DispatcherLink(this);

  @Override
  public final void E() {
    AdEventRelay2 adListener = this.adListener;
    PlayerListenerHub rewardedListener = this.rewardedListener;
    if (rewardedListener != null) {
      rewardedListener.E();
    }
  }

  @Override
  public final void F() {
    AdEventRelay interstitialListener = this.interstitialListener;
    if (interstitialListener != null) {
      interstitialListener.F();
    }
  }

  @Override
  public final void I() {
    AdEventRelay interstitialListener = this.interstitialListener;
    if (interstitialListener != null) {
      interstitialListener.I();
    }
  }

  @Override
  public final void I0() {
    AdEventRelay interstitialListener = this.interstitialListener;
    if (interstitialListener != null) {
      interstitialListener.I0();
    }
  }

  @Override
  public final void M() {
    AdEventRelay2 adListener = this.adListener;
    if (adListener != null) {
      adListener.M();
    }
    PlayerListenerHub rewardedListener = this.rewardedListener;
    if (rewardedListener != null) {
      rewardedListener.M();
    }
  }

  @Override
  public final void Q() {
    AdEventRelay2 adListener = this.adListener;
    if (adListener != null) {
      ListenerCalls.dispatch(adListener.eventTarget, listener -> ((ads.webview.AdEventListener) listener).onAdEvent());
    }
  }

  @Override
  public final void R() {
    AdEventRelay2 adListener = this.adListener;
    if (adListener != null) {
      adListener.R();
    }
    PlayerListenerHub rewardedListener = this.rewardedListener;
    if (rewardedListener != null) {
      rewardedListener.R();
    }
  }

  @Override
  public final void S() {
    AdEventRelay2 adListener = this.adListener;
    if (adListener != null) {
      adListener.S();
    }
    PlayerListenerHub rewardedListener = this.rewardedListener;
    if (rewardedListener != null) {
      rewardedListener.S();
    }
  }

  @Override
  public final void W() {
    AdEventRelay2 adListener = this.adListener;
    if (adListener != null) {
      adListener.W();
    }
  }

  @Override
  public final void a0() {
    AdEventRelay2 adListener = this.adListener;
    if (adListener != null) {
      adListener.a0();
    }
    NativeAdRelay nativeListener = this.nativeListener;
    if (nativeListener != null) {
      nativeListener.a0();
    }
    PlayerListenerHub rewardedListener = this.rewardedListener;
    if (rewardedListener != null) {
      rewardedListener.a0();
    }
    AdEventRelay interstitialListener = this.interstitialListener;
    if (interstitialListener != null) {
      interstitialListener.a0();
    }
  }

  @Override
  public final void b() {
    AdEventRelay2 adListener = this.adListener;
    PlayerListenerHub rewardedListener = this.rewardedListener;
    if (rewardedListener != null) {
      rewardedListener.b();
    }
  }

  @Override
  public final void C0() {
  }

  @Override
  public final void r() {
  }

  @Override
  public final void onMetadata(Metadata metadata, String key, String value) {
    AdEventRelay2 adListener = this.adListener;
    PlayerListenerHub rewardedListener = this.rewardedListener;
    if (rewardedListener != null) {
      rewardedListener.onMetadata(metadata, key, value);
    }
  }

  @Override
  public final void h(AdEventParcel metaEvent) {
    notifyIfNotNull(adListener, new IndexedCallback(metaEvent, 4));
    PlayerListenerHub rewardedListener = this.rewardedListener;
    if (rewardedListener != null) {
      ListenerCalls.dispatch(rewardedListener.rewardTarget, new IndexedAction(metaEvent, 6));
    }
    AdEventRelay interstitialListener = this.interstitialListener;
    if (interstitialListener != null) {
      interstitialListener.h(metaEvent);
    }
  }

  @Override
  public final void onStatusChanged(int errorCode) {
    AdEventRelay interstitialListener = this.interstitialListener;
    if (interstitialListener != null) {
      interstitialListener.onStatusChanged(errorCode);
    }
  }

  @Override
  public final void j() {
    AdEventRelay interstitialListener = this.interstitialListener;
    if (interstitialListener != null) {
      interstitialListener.j();
    }
  }

  @Override
  public final void m() {
    PlayerListenerHub rewardedListener = this.rewardedListener;
    if (rewardedListener != null) {
      rewardedListener.m();
    }
  }

  @Override
  public final void onAdClicked() {
    AdEventRelay2 adListener = this.adListener;
    if (adListener != null) {
      adListener.onAdClicked();
    }
    NativeAdRelay nativeListener = this.nativeListener;
    if (nativeListener != null) {
      nativeListener.onAdClicked();
    }
  }

  @Override
  public final void s(app.remote2.AdErrorParcel error) {
    PlayerListenerHub rewardedListener = this.rewardedListener;
    if (rewardedListener != null) {
      rewardedListener.onStateChanged(error);
    }
    AdEventRelay2 adListener = this.adListener;
    if (adListener != null) {
      adListener.onStateChanged(error);
    }
  }

  @Override
  public final void A(String key, String value) {
    AdEventRelay2 adListener = this.adListener;
    if (adListener != null) {
      adListener.onAppEvent(key, value);
    }
  }

  public static void notifyIfNotNull(Object nullableInterface, EventConsumer eventConsumer) {
    if (nullableInterface != null) {
      eventConsumer.accept(nullableInterface);
    }
  }
}
