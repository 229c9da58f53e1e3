package app.core2;

import android.content.Context;

import java.util.concurrent.Callable;

import app.remote2.SdkServices;

public final class SignalsCallable implements Callable {

    public final SignalInput input;

    /**
     * 构造函数，用于初始化 SignalsCallable 实例
     *
     * @param signalInput 信号输入对象，包含与信号生成相关的数据
     */
    public SignalsCallable(SignalInput signalInput) {
        this.input = signalInput;
    }

    @Override
    public final Object call() {
        SignalResult result;

        if (!this.input.bridge.isAvailable(this.input.context)) {
            result = new SignalResult(null, null, null, null, null);
        } else {
            String appIdWithTimeout = this.input.bridge.getAppIdWithTimeout(this.input.context);
            String safeAppIdWithTimeout = appIdWithTimeout == null ? "" : appIdWithTimeout;

            String instanceId = this.input.bridge.getInstanceId(this.input.context);
            String safeInstanceId = instanceId == null ? "" : instanceId;

            String appId = this.input.bridge.getAppId(this.input.context);
            String safeAppId = appId == null ? "" : appId;

            SignalBridge bridge = this.input.bridge;
            Context context = this.input.context;
            String sessionId;
            if (!bridge.isAvailable(context)) {
                sessionId = null;
            } else {
                // 会话标识只获取一次并缓存
                synchronized (bridge.lock) {
                    sessionId = bridge.sessionId;
                    if (sessionId == null) {
                        if (SignalBridge.isProviderEnabled(context)) {
                            String operation = StringTable.StringDecoder.decode("", "");
                            String fetched = bridge.sessionId;
                            synchronized (bridge.providerRef) {
                                if ((IdProvider) bridge.providerRef.get() != null) {
                                    try {
                                        fetched = ((IdProvider) bridge.providerRef.get()).getSessionId();
                                    } catch (Exception e) {
                                        bridge.reportFailure(operation, false);
                                    }
                                }
                            }
                            bridge.sessionId = fetched;
                        } else {
                            bridge.sessionId = StringTable.StringDecoder.decode("", "");
                        }
                        sessionId = bridge.sessionId;
                    }
                }
            }
            String safeSessionId = sessionId == null ? "" : sessionId;

            Long winningBid;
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
