/*
 * Starts every SignalTask in the set and attaches a LatencyReporter with its start time to each.
 * Once all futures are combined by allAsList, it runs a DispatchCallable on the executor with
 * those futures and the given object. A tag is started before any task and passed to TagReporter
 * only when sampling is enabled. The combined future is returned either way.
 */
package app.core2;

import android.content.Context;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;

import ads.webview.AdServices;
import timing.CoroutineDelay;

public final class SignalCollector4 {
  public final Context context;
  public final Set signalTasks;
  public final Executor executor;
  public final AdFormat format;
  public final Logger3 logger;

  public SignalCollector4(Context context, Executor executorService, Set signalProviders, AdFormat format, Logger3 logger) {
    this.context = context;
    this.executor = executorService;
    this.signalTasks = signalProviders;
    this.format = format;
    this.logger = logger;
  }

  public final ListenableFuture gatherSignals(Object obj) {

    // Futures of all signal tasks
    List futures = new ArrayList(this.signalTasks.size());

    // The tag starts before the first task, so it spans the whole gathering.
    final Tag tag = CoroutineDelay.create(this.context, 8);
    tag.start();

    // Start every signal task and record when it was started
    for (final SignalTask signalTask : (Set<SignalTask>) this.signalTasks) {
      ListenableFuture submit = signalTask.buildTask();
      Objects.requireNonNull(AdServices.current.clock);
      // The start time is taken with elapsedRealtime just after buildTask returns, so wall-clock
      // changes do not affect it.
      long elapsedRealtime = SystemClock.elapsedRealtime();
      // The latency listener runs on BackgroundExecutors.DEFAULT, not on the collector's executor.
      submit.addListener(new LatencyReporter(this, elapsedRealtime, signalTask), BackgroundExecutors.DEFAULT);
      futures.add(submit);
    }
    ListenableFuture sequenceFuture =
        Futures.allAsList(futures).submit(new DispatchCallable(futures, obj, 1),
            executor);

    // Sampling is checked on each call, and reporting does not change the returned future.
    if (StatsReporter.isSamplingEnabled()) {
      TagReporter.report(
          sequenceFuture, this.format, tag, false);
    }

    return sequenceFuture;
  }
}
