/*
 * Fans each ad, playback and overlay callback out to up to four nullable listener fields, one per
 * kind of ad, any of which may be left null. Most methods copy a field into a local, null-check
 * the copy and call it, so the check and the call act on the same reference. Which listeners hear
 * an event differs by method: many go to a single listener, some to several in a fixed order, and
 * two are no-ops. onFailure mixes direct calls with wrapped actions that go through
 * notifyIfNotNull and AtomicUpdater.
 */
package app.core2;

import app.remote2.SdkServices;
import ad.overlay.OverlayListener2;

import javax.annotation.Nullable;

public final class AdEventDispatcher2 extends DeprecatedStub implements EventListener, app.remote2.AdClickListener, ErrorCallback, EventListener3, PlaybackStateListener, Releasable, OverlayListener2, AppEventListener, Runnable2, ImpressionListener, ClickReporter, PrepareListener {
  /**
   * Receives start, stop, resume, impression, click, click-report, app-event, state-change,
   * version, load and failure events; while null those are dropped for this kind.
   */
  @Nullable
  public AdEventRelay2 adListener;
  /**
   * Only perform and onAdClicked reach this listener.
   */
  @Nullable
  public NativeAdRelay nativeListener;
  /**
   * Receives pause, start, stop, resume, reset, metadata, prepared, state-change, version and load
   * events; failures are stored into its readyRef rather than called.
   */
  @Nullable
  public PlayerListenerHub rewardedListener;
  /**
   * Receives finished, started, resumed, status, release, failure and version events; perform
   * reaches it as onAdLoaded.
   */
  @Nullable
  public AdEventRelay interstitialListener;
  /**
   * Created once per dispatcher with a reference to this dispatcher.
   */
  public final DispatcherLink lifecycle = new DispatcherLink(this);

  /**
   * Only the rewarded listener is told of a pause; the ad listener copy is read but not called.
   */
  @Override
  public final void onPause() {
    AdEventRelay2 adListener = this.adListener;
    PlayerListenerHub rewardedListener = this.rewardedListener;
    if (rewardedListener != null) {
      rewardedListener.onPause();
    }
  }

  @Override
  public final void onFinished() {
    AdEventRelay interstitialListener = this.interstitialListener;
    if (interstitialListener != null) {
      interstitialListener.onFinished();
    }
  }

  @Override
  public final void onStarted() {
    AdEventRelay interstitialListener = this.interstitialListener;
    if (interstitialListener != null) {
      interstitialListener.onStarted();
    }
  }

  @Override
  public final void onResumed() {
    AdEventRelay interstitialListener = this.interstitialListener;
    if (interstitialListener != null) {
      interstitialListener.onResumed();
    }
  }

  /**
   * The ad listener is told first, then the rewarded listener; onStop and onResume keep the same
   * order.
   */
  @Override
  public final void onStart() {
    AdEventRelay2 adListener = this.adListener;
    if (adListener != null) {
      adListener.onStart();
    }
    PlayerListenerHub rewardedListener = this.rewardedListener;
    if (rewardedListener != null) {
      rewardedListener.onStart();
    }
  }

  @Override
  public final void onImpression() {
    AdEventRelay2 adListener = this.adListener;
    if (adListener != null) {
      adListener.onImpression();
    }
  }

  @Override
  public final void onStop() {
    AdEventRelay2 adListener = this.adListener;
    if (adListener != null) {
      adListener.onStop();
    }
    PlayerListenerHub rewardedListener = this.rewardedListener;
    if (rewardedListener != null) {
      rewardedListener.onStop();
    }
  }

  @Override
  public final void onResume() {
    AdEventRelay2 adListener = this.adListener;
    if (adListener != null) {
      adListener.onResume();
    }
    PlayerListenerHub rewardedListener = this.rewardedListener;
    if (rewardedListener != null) {
      rewardedListener.onResume();
    }
  }

  @Override
  public final void onClickReported() {
    AdEventRelay2 adListener = this.adListener;
    if (adListener != null) {
      adListener.onClickReported();
    }
  }

  /**
   * All four listeners are notified in the order ad, native, rewarded, interstitial, and the
   * interstitial one receives the call as onAdLoaded instead of perform.
   */
  @Override
  public final void perform() {
    AdEventRelay2 adListener = this.adListener;
    if (adListener != null) {
      adListener.perform();
    }
    NativeAdRelay nativeListener = this.nativeListener;
    if (nativeListener != null) {
      nativeListener.perform();
    }
    PlayerListenerHub rewardedListener = this.rewardedListener;
    if (rewardedListener != null) {
      rewardedListener.perform();
    }
    AdEventRelay interstitialListener = this.interstitialListener;
    if (interstitialListener != null) {
      interstitialListener.onAdLoaded();
    }
  }

  @Override
  public final void onReset() {
    AdEventRelay2 adListener = this.adListener;
    PlayerListenerHub rewardedListener = this.rewardedListener;
    if (rewardedListener != null) {
      rewardedListener.onReset();
    }
  }

  /**
   * No listener is told of back presses or of onPaused.
   */
  @Override
  public final void onBackPressed() {
  }

  @Override
  public final void onPaused() {
  }

  @Override
  public final void onMetadata(Metadata metadata, String key, String value) {
    AdEventRelay2 adListener = this.adListener;
    PlayerListenerHub rewardedListener = this.rewardedListener;
    if (rewardedListener != null) {
      rewardedListener.onMetadata(metadata, key, value);
    }
  }

  /**
   * The ad listener gets an IndexedCallback tagged 4 via notifyIfNotNull, the rewarded listener
   * gets an IndexedAction tagged 6 written into its readyRef, and the interstitial listener is
   * called directly with the same parcel.
   */
  @Override
  public final void onFailure(app.remote2.AdErrorParcel metaEvent) {
    notifyIfNotNull(adListener, new IndexedCallback(metaEvent, 4));
    PlayerListenerHub rewardedListener = this.rewardedListener;
    if (rewardedListener != null) {
      AtomicUpdater.set(rewardedListener.readyRef, new IndexedAction(metaEvent, 6));
    }
    AdEventRelay interstitialListener = this.interstitialListener;
    if (interstitialListener != null) {
      interstitialListener.onFailure(metaEvent);
    }
  }

  /**
   * Version info goes to the ad, rewarded and interstitial listeners in that order; the native
   * listener is not told.
   */
  @Override
  public final void onEvent(app.remote2.VersionInfo info) {
    if (adListener != null) {
      adListener.onEvent(info);
    }
    if (rewardedListener != null) {
      rewardedListener.onEvent(info);
    }
    if (interstitialListener != null) {
      interstitialListener.onEvent(info);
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
  public final void release() {
    AdEventRelay interstitialListener = this.interstitialListener;
    if (interstitialListener != null) {
      interstitialListener.release();
    }
  }

  @Override
  public final void onPrepared() {
    PlayerListenerHub rewardedListener = this.rewardedListener;
    if (rewardedListener != null) {
      rewardedListener.onPrepared();
    }
  }

  /**
   * Clicks reach the ad listener and then the native listener, but not the rewarded or
   * interstitial ones.
   */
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

  /**
   * Unlike most methods here, the rewarded listener is told before the ad listener.
   */
  @Override
  public final void onStateChanged(app.remote2.AdErrorParcel error) {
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
  public final void onAppEvent(String key, String value) {
    AdEventRelay2 adListener = this.adListener;
    if (adListener != null) {
      adListener.onAppEvent(key, value);
    }
  }

  /**
   * Invokes eventConsumer.onResult with the target only when the target is non-null; a null target
   * is skipped without error, while eventConsumer itself must not be null.
   */
  public static void notifyIfNotNull(Object nullableInterface, EventConsumer eventConsumer) {
    if (nullableInterface != null) {
      eventConsumer.onResult(nullableInterface);
    }
  }
}
