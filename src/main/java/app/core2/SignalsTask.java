/*
 * Builds the set of signal-collecting tasks for one request, starts gathering them into a new
 * JSONObject and returns the resulting future. Every dependency comes from component.graph (app
 * context, scheduled executors, signal providers and logger) plus the shared background executor.
 * Several tasks are wrapped in TimedSignalTask with a zero delay on a scheduled executor. All
 * tasks go to SignalCollector4 together with the ad format. The input value is ignored.
 */
package app.core2;

import android.content.Context;
import android.content.pm.PackageInfo;

import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

import org.json.JSONObject;

public final class SignalsTask implements ResponseParser2 {
    public final RuntimeGraph component;

    public SignalsTask(RuntimeGraph component) {
        this.component = component;
    }

    @Override
    public final ListenableFuture apply(Object ignored) {
        RuntimeGraph component = this.component;
        Void unused = (Void) ignored;
        Context context = component.graph.appModule.context;
        // Each dependency taken from the graph passes through CodecUtil.checkNotNull before a task
        // receives it.
        CodecUtil.checkNotNull(context);
        ListeningExecutorService executor = BackgroundExecutors.DEFAULT;
        CodecUtil.checkNotNull(executor);
        RequestChecks.check(component.request);
        BasicSignalTask basicTask = new BasicSignalTask();
        // scheduledExecutor.get() is called separately for each task; whether the calls return one
        // shared executor depends on the provider.
        ScheduledExecutorService service = (ScheduledExecutorService) component.graph.scheduledExecutor.get();
        TimedSignalTask timedBasicTask = new TimedSignalTask(basicTask, 0L, service);
        ScheduledExecutorService service1 = (ScheduledExecutorService) component.graph.scheduledExecutor.get();
        Context context1 = component.graph.appModule.context;
        CodecUtil.checkNotNull(context1);
        SignalTask bundleTask = SignalTasks.wrap(new BundleFetcher(service1, context1),
                (ScheduledExecutorService) component.graph.scheduledExecutor.get());
        // A new Placeholder goes only to the device-info task.
        Placeholder placeholder = new Placeholder();
        Context context2 = component.graph.appModule.context;
        CodecUtil.checkNotNull(context2);
        ScheduledExecutorService service2 = (ScheduledExecutorService) component.graph.scheduledExecutor.get();
        SignalRequest request = component.request;
        int mode = request.mode;
        RequestInfo info = request.info;
        // The request mode and the two flags from the request info are passed straight to the
        // device-info task.
        boolean primaryFlag = info.primaryFlag;
        boolean secondaryFlag = info.secondaryFlag;
        DeviceInfoSignalTask deviceTask = new DeviceInfoSignalTask(placeholder, context2, service2, executor, mode,
                primaryFlag, secondaryFlag);
        ScheduledExecutorService service3 = (ScheduledExecutorService) component.graph.scheduledExecutor.get();
        TimedSignalTask timedDeviceTask = new TimedSignalTask(deviceTask, 0L, service3);
        SourceHolder executorTask = new SourceHolder(executor);
        ScheduledExecutorService service4 = (ScheduledExecutorService) component.graph.scheduledExecutor.get();
        TimedSignalTask timedExecutorTask = new TimedSignalTask(executorTask, 0L, service4);
        Context context3 = component.graph.appModule.context;
        CodecUtil.checkNotNull(context3);
        RequestChecks.check(component.request);
        ContextSignalTask contextTask = new ContextSignalTask(context3, executor);
        // These six tasks are passed after the five tasks named individually when the set is built
        // below.
        SignalTask[] tasks = new SignalTask[6];
        Context context4 = component.graph.appModule.context;
        CodecUtil.checkNotNull(context4);
        tasks[0] = new VersionedTaskProvider(executor, context4);
        List items = component.request.info.items;
        CodecUtil.checkNotNull(items);
        tasks[1] = new ListSignalTask(executor, items);
        String name = component.request.info.name;
        CodecUtil.checkNotNull(name);
        PackageInfo packageInfo = component.request.info.packageInfo;
        tasks[2] = new FetchTask(executor, name);
        Context context5 = component.graph.appModule.context;
        CodecUtil.checkNotNull(context5);
        SignalProvider provider = (SignalProvider) component.graph.signalProvider.get();
        ScheduledExecutorService service5 = (ScheduledExecutorService) component.graph.scheduledExecutor.get();
        RequestChecks.check(component.request);
        tasks[3] = new DelayedSignalCollector(context5, provider, service5, executor);
        // The task in slot 4 comes ready-made from the graph instead of being built here.
        tasks[4] = (SignalTask) component.graph.signalTask.get();
        RequestChecks.check(component.request);
        SignalProvider provider1 = (SignalProvider) component.graph.signalProvider.get();
        ScheduledExecutorService service6 = (ScheduledExecutorService) component.graph.scheduledExecutor.get();
        tasks[5] = new SourceExecutorSignalTask(provider1, service6, executor);
        ImmutableSet tasksSet = ImmutableSet.of(timedBasicTask, bundleTask, timedDeviceTask, timedExecutorTask, contextTask, tasks);
        AdFormat adFormat = (AdFormat) component.adFormatProvider.get();
        Logger3 logger = (Logger3) component.graph.logger.get();
        // gatherSignals receives a new empty JSONObject, and its future is returned directly to
        // the caller.
        return new SignalCollector4(context, executor, tasksSet, adFormat, logger).gatherSignals(new JSONObject());
    }
}
