/*
 * Gathers identifiers from the DynamiteBridge held by the input into a SignalResult. When the
 * bridge is unavailable every field is null. Otherwise null strings become empty, the session id
 * is fetched through the bridge's remote service and cached on the bridge, and a configured value
 * is attached only when the instance id matches a fixed string.
 */
package app.core2;

import android.content.Context;

import java.util.concurrent.Callable;

import app.remote2.SdkServices;

public final class SignalsCallable implements Callable {

    public final AdRequestProvider input;

    /**
     * 构造函数，用于初始化 SignalsCallable 实例
     *
     * @param signalInput 信号输入对象，包含与信号生成相关的数据
     */
    public SignalsCallable(AdRequestProvider signalInput) {
        this.input = signalInput;
    }

    @Override
    public final Object call() {
        SignalResult result;

        if (!this.input.config.isAvailable(this.input.context)) {
            result = new SignalResult(null, null, null, null, null);
        } else {
            String appIdWithTimeout = this.input.config.getAppIdWithTimeout(this.input.context);
            // Null identifiers become empty strings, so in the available case the string fields
            // are never null, unlike the all-null unavailable result.
            String safeAppIdWithTimeout = appIdWithTimeout == null ? "" : appIdWithTimeout;

            String instanceId = this.input.config.getInstanceId(this.input.context);
            String safeInstanceId = instanceId == null ? "" : instanceId;

            String appId = this.input.config.getAppId(this.input.context);
            String safeAppId = appId == null ? "" : appId;

            DynamiteBridge bridge = this.input.config;
            Context context = this.input.context;
            String sessionId;
            if (!bridge.isAvailable(context)) {
                sessionId = null;
            } else {
                // 会话标识只获取一次并缓存
                synchronized (bridge.appIdLock) {
                    sessionId = bridge.cachedAppInstanceId;
                    if (sessionId == null) {
                        if (DynamiteBridge.isDynamiteLoadable(context)) {
                            String operation = StringTable.StringDecoder.decode("", "");
                            String fetched = bridge.cachedAppInstanceId;
                            synchronized (bridge.serviceRef) {
                                if (bridge.serviceRef.get() != null) {
                                    try {
                                        fetched = ((IRemoteAppService) bridge.serviceRef.get()).getAppInstanceId();
                                    } catch (Exception e) {
                                        // A failing remote call is reported to the bridge, and
                                        // fetched keeps the cached id, which is null at this
                                        // point.
                                        bridge.handleFailure(operation, false);
                                    }
                                }
                            }
                            bridge.cachedAppInstanceId = fetched;
                        } else {
                            // When the dynamite module cannot be loaded, a string-table constant
                            // is cached in place of a fetched id.
                            bridge.cachedAppInstanceId = StringTable.StringDecoder.decode("", "");
                        }
                        sessionId = bridge.cachedAppInstanceId;
                    }
                }
            }
            String safeSessionId = sessionId == null ? "" : sessionId;

            Long winningBid;
            // Only when the instance id equals this constant is the INSTANCE_ID_VALUE setting
            // attached; otherwise the last field is null.
            if (StringTable.StringDecoder.decode("", "").equals(safeInstanceId)) {
                winningBid = (Long) SdkServices.AdSdk.instance.settings.get(ConfigKeys.INSTANCE_ID_VALUE);
            } else {
                winningBid = null;
            }
            result = new SignalResult(safeAppIdWithTimeout, safeInstanceId, safeAppId, safeSessionId, winningBid);
        }

        return result;
    }
}
