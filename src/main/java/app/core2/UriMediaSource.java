/*
 * Exposes a single period, id 0, backed by an ExtractorMediaPeriod that loads from the Uri.
 * prepareSource must run first, because it stores the delegate that refreshSourceInfo forwards
 * timelines to. It also reports a single-period timeline with unset times right away. Periods
 * report back through this object as their SourceInfoListener, and releaseLoader shuts down a
 * period's loader.
 */
package app.core2;

import android.net.Uri;
import android.os.Handler;

import java.io.IOException;
import java.util.concurrent.ExecutorService;

/**
 * Provides one period that loads data from a {@link Uri}.
 */
public final class UriMediaSource implements MediaPeriod2Source, SourceInfoListener {

  public final Uri uri;
  public final HandleProvider dataSourceFactory;
  public final ItemProvider allocatorFactory;
  public final Handler eventHandler;
  public final SourceEventListener listener;
  public final int loadFlags;
  public final int eventCount;
  public final PeriodInfo timeline;

  public boolean sourceInfoRefreshed;
  public SourceInfoListener delegate;

  /**
   * @param uri The {@link Uri} of the media stream.
   * @param eventHandler A handler for events.
   * @param listener A listener to receive events.
   */
  public UriMediaSource(
          Uri uri,
          HandleProvider dataSourceFactory,
          ItemProvider extractorFactory,
          int eventCount,
          Handler eventHandler,
          SourceEventListener listener,
          int loadFlags) {
    this.uri = uri;
    this.dataSourceFactory = dataSourceFactory;
    this.allocatorFactory = extractorFactory;
    // The loadFlags field receives the eventCount argument and the eventCount field receives
    // loadFlags; createPeriod passes them on in field order.
    this.loadFlags = eventCount;
    this.eventHandler = eventHandler;
    this.listener = listener;
    this.eventCount = loadFlags;
    timeline = new PeriodInfo();
  }

  @Override
  public void prepareSource(PlayerStateHolder caller, SourceInfoListener delegate) {
    this.delegate = delegate;
    // Both time values use the unset marker -9223372036854775807L, the same value
    // refreshSourceInfo tests for.
    delegate.refreshSourceInfo(new SinglePeriodTimeline(-9223372036854775807L, -9223372036854775807L, false, null, null));
  }

  @Override
  public void maybeThrowSourceInfoError() throws IOException {
    // Do nothing.
  }

  @Override
  public MediaPeriod2 createPeriod(int id, BlockAllocator allocator) {
    // Only period 0 is accepted; each call builds a fresh data source handle and item set.
    CodecUtil.checkArgument(id == 0);
    return new ExtractorMediaPeriod(
        uri,
        dataSourceFactory.createHandle(),
        allocatorFactory.getItems(),
        loadFlags,
        eventHandler,
        listener,
        this,
        allocator,
        eventCount);
  }

  @Override
  public void releaseLoader(MediaPeriod2 idToEmsg) {
    ExtractorMediaPeriod controller = (ExtractorMediaPeriod) idToEmsg;
    ParserHolder parserHolder = controller.parserHolder;
    LoaderHolder jobRunner = controller.jobRunner;
    ReleaseTask shutdownJob = new ReleaseTask(controller, parserHolder);
    LoadHandler currentJob = (LoadHandler) jobRunner.currentTask;
    // Any running load is cancelled first. The release task is queued before shutdown, because a
    // shut-down executor no longer accepts tasks.
    if (currentJob != null) {
      currentJob.cancel(true);
    }
    ((ExecutorService) jobRunner.executor).execute(shutdownJob);
    ((ExecutorService) jobRunner.executor).shutdown();
    // Drops queued callbacks and messages on the period's handler before flagging it released.
    controller.handler.removeCallbacksAndMessages(null);
    controller.released = true;
  }

  @Override
  public void releaseSource() {
    delegate = null;
  }

  @Override
  public void refreshSourceInfo(Timeline timeline) {
    // Once a timeline with a known duration was forwarded, later ones with an unset duration
    // are ignored.
    timeline.getPeriod(0, this.timeline, false);
    // Example: a first timeline with unknown duration is forwarded and leaves the flag false. A
    // later one with a known duration is forwarded and sets the flag true, and after that
    // unknown-duration timelines return early. Forwarding needs a non-null delegate, so
    // prepareSource must have run with no releaseSource since.
    boolean hasDuration = this.timeline.durationUs != -9223372036854775807L;
    if (sourceInfoRefreshed && !hasDuration) {
      return;
    }
    this.sourceInfoRefreshed = hasDuration;
    delegate.refreshSourceInfo(timeline);
  }
}
