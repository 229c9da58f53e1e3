/*
 * Holds the application, package and signal inputs and builds an asynchronous task from them.
 * buildTask first makes a BASE task around the signal service's gathered signals, then takes a
 * second future from signalsProvider. It joins both in a MERGE chain whose async step is a
 * ResponseBuilderTask given this object and the base future, so that step can reach the fields
 * held here.
 */
package app.core2;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import app.util.PlaybackSession;

import java.util.List;

public final class PackageInfoTask
{
    public final ScheduledTaskHandler2 taskFactory;
    public final AdConfig clock;
    public final ApplicationInfo applicationInfo;
    public final String packageName;
    public final List signals;
    public final PackageInfo packageInfo;
    public final ObjectFactory signalsProvider;
    public final String appId;
    public final SignalCollector4 signalService;
    public final PlaybackSession adIdInfo;
    public final AdRequestConfig logger;


    public final ListenableFuture createBaseTask()
    {
        final ScheduledTaskHandler2 factory = taskFactory;
        final TaskType policy = TaskType.BASE;
        // A new empty Bundle is passed on each call, so gatherSignals gets no extras.
        final ListenableFuture signals = signalService.gatherSignals(new Bundle());
        return TaskFactory3.fromSource(signals, policy, factory).build();
    }


    public final ListenableFuture buildTask()
    {
        final ListenableFuture base = createBaseTask();
        // create is called anew for each buildTask; its result must be a ListenableFuture or the
        // cast throws.
        final ListenableFuture signals = (ListenableFuture)signalsProvider.create();
        // base goes into the chain and is also handed to ResponseBuilderTask along with this
        // object.
        return taskFactory.createChain(TaskType.MERGE, base, signals).callAsync(new ResponseBuilderTask(this, base, 0)).build();
    }


    /**
     * Parameter order differs from field order: adIdInfo comes before appId and signalService, so
     * callers must follow this list.
     */
    public PackageInfoTask(final ScheduledTaskHandler2 taskFactory, final AdConfig clock, final ApplicationInfo applicationInfo, final String packageName, final List signals, final PackageInfo packageInfo, final ObjectFactory signalsProvider, final PlaybackSession adIdInfo, final String appId, final SignalCollector4 signalService, final AdRequestConfig logger)
    {
        this.taskFactory = taskFactory;
        this.clock = clock;
        this.applicationInfo = applicationInfo;
        this.packageName = packageName;
        this.signals = signals;
        this.packageInfo = packageInfo;
        this.signalsProvider = signalsProvider;
        this.appId = appId;
        this.adIdInfo = adIdInfo;
        this.signalService = signalService;
        this.logger = logger;
    }
}
