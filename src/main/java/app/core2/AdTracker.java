/*
 * Feeds ad and playback lifecycle callbacks into a shared TransferStats and its StatsAggregator
 * counters. Each method that touches the stats locks stats.monitor first, then aggregator.lock,
 * then counters.lock, and that nesting order is the same everywhere. A lastTime of -1 means no
 * event has been dispatched yet, so click, pause, start and stop timing is ignored until
 * dispatchEvent stores a real time. Callbacks not needed here have empty bodies.
 */
package app.core2;

import app.remote2.AdClickListener;
import app.remote2.AdRequestParcel;
import app.time.Clock;

public final class AdTracker
    implements Runnable2,
        AdClickListener,
        CallbackRegistry,
        RequestListener,
        AdEventObserver,
        StateListener2 {

  @Override
  public final void perform() {
  }

  @Override
  public final void onRendered() {
  }

  @Override
  public final void onShown() {
  }

  @Override
  public final void addCallback(RequestParcel parcel) {
  }

  @Override
  public final void onBound() {
  }

  @Override
  public final void onItemEvent(ItemInfo item, String first, String second) {
  }

  @Override
  public final void dispatchEvent(EventPair event) {
    TransferStats stats = this.stats;
    // This uses the tracker's own clock, while the other methods read stats.clock. lastTime is
    // stored even when the clock returns -1, but the aggregator is only notified for a real time.
    long now = this.clock.now();
    synchronized (stats.monitor) {
      stats.lastTime = now;
      if (now != -1L) {
        stats.aggregator.update(stats);
      }
    }
  }

  @Override
  public final void onAdClicked() {
    TransferStats stats = this.stats;
    synchronized (stats.monitor) {
      // Each click appends a ClickRecord with only its start time; onStart later fills in the end
      // time of the newest record.
      if (stats.lastTime != -1L) {
        ClickRecord record = new ClickRecord(stats);
        record.startTime = stats.clock.now();
        stats.entries.add(record);
        stats.clickCount += 1L;
        StatsAggregator aggregator = stats.aggregator;
        synchronized (aggregator.lock) {
          EventCounters counters = aggregator.counters;
          synchronized (counters.lock) {
            counters.clickCount++;
          }
        }
        stats.aggregator.update(stats);
      }
    }
  }

  @Override
  public final void onPause() {
    TransferStats stats = this.stats;
    synchronized (stats.monitor) {
      // lastSentTime is set only once, on the first pause after a dispatch. impressionCount grows
      // on every pause, even before any dispatch.
      if (stats.lastTime != -1L && stats.lastSentTime == -1L) {
        stats.lastSentTime = stats.clock.now();
        stats.aggregator.update(stats);
      }
      StatsAggregator aggregator = stats.aggregator;
      synchronized (aggregator.lock) {
        EventCounters counters = aggregator.counters;
        synchronized (counters.lock) {
          counters.impressionCount++;
        }
      }
    }
  }

  @Override
  public final void onPlaybackError(Token token) {
    TransferStats stats = this.stats;
    synchronized (stats.monitor) {
      StatsAggregator aggregator = stats.aggregator;
      synchronized (aggregator.lock) {
        aggregator.counters.refresh();
      }
    }
  }

  @Override
  public final void onStart() {
    TransferStats stats = this.stats;
    synchronized (stats.monitor) {
      // Only the newest record is closed, and only while it is still open, so repeated onStart
      // calls do not move its end time. Example: clicks at 100 and 200, then onStart at 250, set
      // only the second record's end to 250.
      if (stats.lastTime != -1L && !stats.entries.isEmpty()) {
        ClickRecord last = (ClickRecord) stats.entries.getLast();
        if (last.endTime == -1L) {
          last.endTime = last.stats.clock.now();
          stats.aggregator.update(stats);
        }
      }
    }
  }

  @Override
  public final void onStop() {
  }

  @Override
  public final void onStop2() {
    TransferStats stats = this.stats;
    synchronized (stats.monitor) {
      if (stats.lastTime != -1L) {
        // Overwritten on every call, so it holds the latest stop time; the aggregator is not
        // notified.
        stats.lastReceivedTime = stats.clock.now();
      }
    }
  }

  @Override
  public final void onTimelineChanged(Token token) {
    TransferStats stats = this.stats;
    synchronized (stats.monitor) {
      StatsAggregator aggregator = stats.aggregator;
      synchronized (aggregator.lock) {
        aggregator.counters.refresh();
      }
    }
  }

  @Override
  public final void onTrackChanged(Token token) {
  }

  @Override
  public final void setPlaying(boolean visible) {
  }

  @Override
  public final void setLoading(boolean loading) {
  }

  public final void track(AdRequestParcel request) {
    TransferStats stats = this.stats;
    synchronized (stats.monitor) {
      // The request time is stored on the stats, and the same value is passed to the counters, so
      // both agree.
      long time = stats.requestTime = stats.clock.now();
      StatsAggregator aggregator = stats.aggregator;
      synchronized (aggregator.lock) {
        aggregator.counters.recordRequest(request, time);
      }
    }
  }

  public AdTracker(Clock clock, TransferStats stats) {
    super();
    this.clock = clock;
    this.stats = stats;
  }

  public final Clock clock;
  public final TransferStats stats;
  /** The settings whose version VersionProvider hands out; set by whoever wires the tracker. */
  public SignalsConfig details;
}
