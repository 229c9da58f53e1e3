/*
 * Adapts one untyped target object to several callback interfaces. Each method casts target to the
 * one type it needs, so an instance only serves the callbacks that match what was passed to its
 * constructor, and any other call fails with ClassCastException. Network results update a
 * ResponseTracker's code and timing. Measurement events are checked and then posted to an
 * EventProcessor's scheduler, ad events fan out to an AdListenerSet, and createRenderers builds
 * the audio and video renderers for a PlayerContext.
 */
package app.core2;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import java.io.File;
import java.util.regex.Matcher;

import ads.webview.AdEventListener;
import app.measurement.EventListener;
import app.measurement.EventLogTask;
import app.measurement.EventProcessor;
import app.measurement.MeasurementManager;
import app.remote2.AdSdk;
import graphics.dashes.CallbackAdapter;

public final class AdListener
    implements CacheDirProvider,
        EventCallback,
        AdEventListener,
        ResultCallback2,
        Callback,
        EventListener {

  @Override
  public final void onSuccess(Object result) {
    EventPair event = (EventPair) result;
    // Tracking is gated on a settings flag that is read on every call, so toggling it affects the
    // next response. Code and timing are written under separate locks, so the pair is not updated
    // atomically; a reader that locks only one of them sees that field alone.
    if ((Boolean) AdSdk.components.settingsStore
        .get(ConstantTable.RESPONSE_TRACKING_ENABLED)) {
      ResponseStats stats = ((ResponseTracker) this.target).stats;
      int code = event.metadata.responseParser.count;
      synchronized (stats.codeLock) {
        stats.code = code;
      }
      ResponseStats timingStats = ((ResponseTracker) this.target).stats;
      long timing = event.metadata.responseParser.timestamp;
      synchronized (timingStats.timingLock) {
        timingStats.timing = timing;
      }
    }
  }

  @Override
  public final void onFailure(Throwable error) {
    // The message must match CODE_PATTERN as a whole, and group 1 becomes the stored code.
    // parseInt throws NumberFormatException if that text is not a valid int. Timing is left
    // unchanged on failure, and a null message skips tracking entirely.
    if ((Boolean) AdSdk.components.settingsStore
        .get(ConstantTable.RESPONSE_TRACKING_ENABLED) && error.getMessage() != null) {
      Matcher matcher = ResponseTracker.CODE_PATTERN.matcher(error.getMessage());
      if (matcher.matches()) {
        String group = matcher.group(1);
        ResponseStats stats = ((ResponseTracker) this.target).stats;
        int code = Integer.parseInt(group);
        synchronized (stats.codeLock) {
          stats.code = code;
        }
      }
    }
  }

  @Override
  public final void onResult(Object result) {
    MediaPeriodId period = (MediaPeriodId) this.target;
    PackageExtra extra = (PackageExtra) result;
    int index = MediaDefaults.DEFAULT_INDEX;
    extra.apply(period.state);
  }

  @Override
  public final void attach(CallbackAdapter adapter) {
    Display display = ((WindowManager) this.target).getDefaultDisplay();
    FrameRateController.updateRefreshRate((FrameRateController) adapter.payload, display);
  }

  @Override
  public final void onEvent(String name, Bundle params) {
    String message = StringTable.MessageBuilder.decode("", "");
    // TextUtils.isEmpty treats null and an empty name alike: such names are only warned about, and
    // only when the processor has a MeasurementManager. Valid names are logged later on the
    // processor's scheduler, through an EventLogTask that holds this listener.
    if (TextUtils.isEmpty(name)) {
      MeasurementManager manager = ((EventProcessor) this.target).appContext;
      if (manager == null) {
        return;
      }
      manager.getLogger().warnLogger.log(StringTable.MessageBuilder.decode("", ""), message);
    } else {
      ((EventProcessor) this.target).getScheduler().post(new EventLogTask(this, name, params));
    }
  }

  @Override
  public final File getFile() {
    return (File) this.target;
  }

  @Override
  public final void onAdView(View view) {
  }

  @Override
  public final void finish() {
  }

  /**
   * Fires the set's first listener before its second.
   */
  @Override
  public final void onAdEvent() {
    ((AdListenerSet) this.target).firstListener().fire();
    ((AdListenerSet) this.target).secondListener().fire();
  }

  @Override
  public final void onAdOpened() {
    ((AdListenerSet) this.target).clickListener().onAdClicked();
  }

  /**
   * Returns exactly two renderers, audio at index 0 and video at index 1, both built from the
   * player's context and the same handler. The audio path uses AudioCapabilities2.DEFAULT and an
   * empty processor array wrapped into an AudioOutput.
   */
  public final Renderer[] createRenderers(Handler handler, Refreshable refreshable, Marker4 marker) {
    PlayerContext player = (PlayerContext) this.target;
    Context context = player.context;
    AudioCapabilities2 capabilities = AudioCapabilities2.DEFAULT;
    AudioProcessor[] processors = new AudioProcessor[0];
    SynchronizedCallback builder = new SynchronizedCallback();
    if (capabilities == null && capabilities == null) {
      String message = StringTable.MessageBuilder.decode("", "");
      throw new NullPointerException(message);
    }
    builder.controller = capabilities;
    builder.holder = new RendererPair(processors);
    AudioOutput output = new AudioOutput(builder);
    AudioRenderer audioRenderer = new AudioRenderer(context, handler, marker, output);
    Context videoContext = player.context;
    return new Renderer[] {audioRenderer, new VideoRenderer(videoContext, handler, refreshable)};
  }

  public AdListener(Object target) {
    super();
    this.target = target;
  }

  /**
   * The first argument is ignored; both constructors only store target.
   */
  public AdListener(Object unused, Object target) {
    super();
    this.target = target;
  }

  public final Object target;
}
