/*
 * Asynchronously collects signals for one ad unit through a remote service and returns a Completer
 * as the future. The remote comes either from the listener registry, which is refreshed and then
 * read back, or from a direct lookup. With no remote, a small JSON result is completed
 * immediately. Otherwise a ServiceStubImpl task carries the completer, an optional timeout is
 * scheduled, and the remote is either initialized with the bundles or the task's payload is sent
 * directly.
 */
package app.core2;

import app.wrapper.ObjectWrapper2;

import android.os.Bundle;
import android.os.RemoteException;
import android.os.SystemClock;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import ads.webview.AppGlobals;
import app.remote2.SdkServices;

/**
 * 信号采集器（处理已存在远程连接的信号采集）
 */
public final class SignalCollector3 implements AsyncCallable {
    public final Object adUnitId;
    public final Object provider;
    public boolean useBundle;
    public Object extraBundles;
    public Object extras;
    public boolean fromCache;

    /**
     * 收集信号
     *
     * @return Future对象，包含信号收集结果（JSON）
     */
    @Override
    public final ListenableFuture callAsync() throws RemoteException {
        AdServiceRemote remote;
        Completer completer = new Completer();
        // In the cached path the registry entry is refreshed first and then read back; if the
        // refresh fails, a remote stored earlier under this ad unit id can still be used.
        if (fromCache) {
            ListenerRegistry listenerRegistry = ((CollectorConfig) provider).listenerRegistry;
            Objects.requireNonNull(listenerRegistry);
            try {
                AdServiceRemote remoteController = listenerRegistry.executor.getRemote((String)adUnitId);
                listenerRegistry.listeners.put((String)adUnitId, remoteController);
            } catch (RemoteException e) {
                Logger2.errorWithThrowable(StringTable.StringDecoder.decode("", ""), e);
            }
            ListenerRegistry listenerRegistry2 = ((CollectorConfig) provider).listenerRegistry;
            // The containsKey check means an absent id yields null, which leads to the no-remote
            // branch.
            remote = listenerRegistry2.listeners.containsKey((String)adUnitId) ? (AdServiceRemote) listenerRegistry2.listeners.get((String)adUnitId) : null;
        } else {
            try {
                // 通过远程查找获取AdServiceRemote对象
                remote = ((CollectorConfig) provider).remoteLookup.getRemote((String)adUnitId);
            } catch (RemoteException e2) {
                Logger2.errorWithThrowable(StringTable.StringDecoder.decode("", ""), e2);
                // A lookup failure is logged and handled the same way as having no remote.
                remote = null;
            }
        }
        if (remote == null) {
            // 若远程控制器为空，完成信号收集任务
            if (!(Boolean) SdkServices.AdSdk.instance.settings.get(ConfigKeys.FEATURE_GATE)) {
                throw null;
            }
            int counter = ServiceStubImpl.counter;

            // The JSON is built while holding the ServiceStubImpl class lock, so it does not
            // interleave with other code synchronizing on that class.
            synchronized (ServiceStubImpl.class) {
                JSONObject jSONObject = new JSONObject();

                try {
                    jSONObject.put(StringTable.StringDecoder.decode("", ""), this.adUnitId);
                    jSONObject.put(StringTable.StringDecoder.decode("", ""), StringTable.StringDecoder.decode("", ""));
                    if ((Boolean) SdkServices.AdSdk.instance.settings.get(ConfigKeys.LOG_EVENTS)) {
                        jSONObject.put(StringTable.StringDecoder.decode("", ""), 1);
                    }

                    // The completer is completed only if every put succeeds; a JSONException is
                    // swallowed and leaves the returned future uncompleted.
                    completer.complete(jSONObject);
                } catch (JSONException ignored) {
                    ;
                }
            }
        } else {
            // 记录开始时间
            Objects.requireNonNull(AppGlobals.AdServices.INSTANCE.clock);
            // Elapsed realtime is monotonic, so the start time handed to the task is unaffected by
            // wall-clock changes.
            long startTime = SystemClock.elapsedRealtime();
            // 创建一个任务
            ServiceStubImpl task = new ServiceStubImpl((String)adUnitId, remote, completer, startTime);
            // 如果启用了信号超时
            if ((Boolean) SdkServices.AdSdk.instance.settings.get(ConfigKeys.SIGNAL_TIMEOUT)) {
                // 延迟超时任务的运行
                ((CollectorConfig) provider).executor.schedule(new app.util.TaskRunner(task, 4), (Long) SdkServices.AdSdk.instance.settings.get(ConfigKeys.TIMEOUT_MS), TimeUnit.MILLISECONDS);
            }
            // With useBundle set, extraBundles must be a non-empty list; only its first element
            // goes to the remote, and the task is passed as the callback.
            if (useBundle) {
                CollectorConfig collectorConfig = (CollectorConfig) provider;
                remote.initialize(new ObjectWrapper2(collectorConfig.context), collectorConfig.requestInfo, (Bundle) extras, (Bundle) ((List) extraBundles).get(0), ((CollectorConfig) provider).settings.adSlot, task);
            } else {
                // 每个任务的结果只发送一次
                synchronized (task) {
                    // Checking and setting sent under the task's lock makes the payload go out at
                    // most once per task.
                    if (!task.sent) {
                        try {
                            if ((Boolean) SdkServices.AdSdk.instance.settings.get(ConfigKeys.LOG_EVENTS)) {
                                // The marker is added only when event logging is on; a
                                // JSONException here is ignored and the payload is still sent.
                                task.payload.put(StringTable.StringDecoder.decode("", ""), 0);
                            }
                        } catch (JSONException ignored) {
                        }
                        task.sink.send(task.payload);
                        // sent is set only after send returns, so an exception from send leaves it
                        // false.
                        task.sent = true;
                    }
                }
            }
        }
        // Returned whether or not it is complete yet; in the remote branches it is handed to the
        // task instead of being completed here.
        return completer;
    }

    /**
     * useBundle and fromCache select the paths in callAsync; the list and bundle are read only on
     * the useBundle path.
     */
    public SignalCollector3(CollectorConfig collectorConfig, String str, List list, Bundle bundle, boolean z, boolean z2) {
        this.provider = collectorConfig;
        this.adUnitId = str;
        this.extraBundles = list;
        this.extras = bundle;
        this.useBundle = z;
        this.fromCache = z2;
    }
}
