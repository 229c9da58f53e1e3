package com.bytedance.sdk.component.dispatch;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import com.bytedance.sdk.component.cache3.DbConfig;
import com.bytedance.sdk.component.core.log.Logger2;
import com.bytedance.sdk.component.core.log.ReportHelper;
import com.bytedance.sdk.component.event.core.model.CacheEntry;
import com.bytedance.sdk.component.provider.ProviderHandler;
import com.bytedance.sdk.component.provider.ProviderNotifier;
import com.bytedance.sdk.component.core.task.PriorityTask;
import com.bytedance.sdk.component.utils.NetworkUtils;

import java.util.List;
import java.util.concurrent.Executor;

public class SdkDispatcher {

    public static final SdkDispatcher INSTANCE = new SdkDispatcher();
    private void logInitParams(InitParams params, Context context) {
        InitLogger.debugContext(context,StringTable.StringDecoder.decode("", ""));
        InitLogger.debugParams(params,StringTable.StringDecoder.decode("", ""));
        InitLogger.debugConsent(params.getConsentType(),StringTable.StringDecoder.decode("", ""));
    }

    public void init(InitParams params, Context context) {
        logInitParams(params, context);
        BitReader.getInstance().setContext(context);
        BitReader.getInstance().setMode(params.getMode());
        BitReader.getInstance().setAppKey(params.getAppKey());
        BitReader.getInstance().setToken(params.getToken());
        BitReader.getInstance().setEndpoint(params.getEndpoint());
        BitReader.getInstance().setRegion(params.getRegion());
        BitReader.getInstance().setAppConfig(params.getAppConfig() == null ? (DbConfig.instance) : params.getAppConfig());
        BitReader.getInstance().setListener(params.getListener());
        BitReader.getInstance().setConsentType(params.getConsentType());
        dispatchToMain(params);
    }

    public void dispatchPending() {
        ConsentType consent = BitReader.getInstance().getConsentType();
        if (consent ==null || BitReader.getInstance().getContext() == null || consent.getExecutor() == null) {
            return;
        }
        if (BitReader.getInstance().isEnabled()) {
            if (isNetworkAvailable(BitReader.getInstance().getContext(), consent)) {
                BitReader.getInstance().cancel();
                return;
            } else if (isMainThread()) {
                consent.getExecutor().execute(new PriorityTask(StringTable.StringDecoder.decode("", "")) {
                    @Override
                    public void run() {
                        releaseStorage(consent.getMode());
                    }
                });
            } else {
                releaseStorage(consent.getMode());
            }
        } else {
            BitReader.getInstance().cancel();
        }

    }
    private void releaseStorage(int mode) {
        if (mode == 0) {
            ProviderNotifier.pingProviderQuiet();
        } else if (mode == 1) {
            ProviderHandler.pingRemoteQuiet();
        }
    }
    private void dispatchToMain(InitParams params) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            ReportHelper.report();
            return;
        }
        ConsentType consentType = params.getConsentType();
        if (consentType != null) {
            Executor callbackExecutor = consentType.getCallbackExecutor();
            if (callbackExecutor != null) {
                callbackExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        ReportHelper.report();
                    }
                });
            }
        }
    }
    private void dispatchRequest(CacheEntry request) {
        ConsentType consent = BitReader.getInstance().getConsentType();
        if (request == null
                || consent == null
                || BitReader.getInstance().getContext() == null
                || consent.getExecutor() == null) {
            return;
        }
        if (BitReader.getInstance().isEnabled()) {
            boolean networkAvailable = isNetworkAvailable(BitReader.getInstance().getContext(), consent);
            Logger2.debug(StringTable.StringDecoder.decode("", "")+networkAvailable);
            if (networkAvailable) {
                BitReader.getInstance().enqueueRequest(request);
                return;
            }
            boolean mainThread = isMainThread();
            Logger2.debug(StringTable.StringDecoder.decode("", "")+mainThread);
            if (mainThread) {
                consent.getExecutor().execute(new PriorityTask(StringTable.StringDecoder.decode("", "")) {
                    @Override
                    public void run() {
                        storeRequest(request,consent.getMode());
                    }
                });
            } else {
                storeRequest(request,consent.getMode());
            }
        } else {
            BitReader.getInstance().enqueueRequest(request);
        }

    }
    private boolean isNetworkAvailable(Context appContext, ConsentType consent) {
        if (appContext == null || consent == null) {
            return false;
        }
        if (consent.getMode() == 2) {
            return true;
        }
        try {
            return NetworkUtils.isNetworkAvailable(appContext);
        } catch (Throwable e) {
            Logger2.error(e.getMessage());
            return true;
        }
    }

    public void start() {
        Logger2.debug(StringTable.StringDecoder.decode("", ""));
        ConsentType consent = BitReader.getInstance().getConsentType();
        if (consent == null
                || BitReader.getInstance().getContext() == null
                || consent.getExecutor() == null) {
            return;
        }
        if (BitReader.getInstance().isEnabled()) {
            if (isNetworkAvailable(BitReader.getInstance().getContext(), consent)) {
                BitReader.getInstance().stop();
                return;
            } else if (isMainThread()) {
                consent.getExecutor().execute(new PriorityTask(StringTable.StringDecoder.decode("", "")) {
                    @Override
                    public void run() {
                        Logger2.debug(StringTable.StringDecoder.decode("", ""));
                        clearStorage(consent.getMode());
                    }
                });
            } else {
                clearStorage(consent.getMode());
            }
        } else {
            BitReader.getInstance().stop();
        }
    }
    private void clearStorage(int mode) {
        if (mode == 0) {
            ProviderNotifier.pingProvider();
        } else if (mode == 1) {
            ProviderHandler.pingRemote();
        }
    }
    public void submitRequest(CacheEntry request) {
        dispatchRequest(request);
    }
    private void storeRequest(CacheEntry request, int mode) {
        if (mode == 0) {
            ProviderNotifier.sendEvent(request);
        } else if (mode == 1) {
            ProviderHandler.sendEvent(request);
        }
    }
    public void submitBatch(String event, List<String> keys, boolean clearBeforeSend) {
        ConsentType consentType = BitReader.getInstance().getConsentType();
        if (consentType == null
                || BitReader.getInstance().getContext() == null
                || consentType.getExecutor() == null) {
            return;
        }
        if (!consentType.isEnabled()) {
            return;
        }
        if (consentType.getMode() == 1) {
            if (keys == null || keys.isEmpty()) {
                return;
            }
        } else if (consentType.getMode() == 0) {
            if (TextUtils.isEmpty(event) || keys == null || keys.isEmpty()) {
                return;
            }
        }
        if(BitReader.getInstance().isEnabled()) {
            if (!isNetworkAvailable(BitReader.getInstance().getContext(), consentType)) {
                if (isMainThread()) {
                    consentType.getExecutor().execute(new PriorityTask(StringTable.StringDecoder.decode("", "")) {
                        @Override
                        public void run() {
                            storeBatch(event,keys, clearBeforeSend,consentType.getMode());
                        }
                    });
                } else {
                    storeBatch(event,keys,clearBeforeSend,consentType.getMode());
                }
                return;
            }
        }
        BitReader.getInstance().enqueueBatch(event, keys, clearBeforeSend);
    }
    private void storeBatch(String event, List<String> keys, boolean clearBeforeSend, int mode) {
        if (mode == 0) {
            ProviderNotifier.sendBatch(event, keys, clearBeforeSend);
        } else if (mode == 1) {
            ProviderHandler.sendBatch(event, keys, clearBeforeSend);
        }
    }
    public void submit(String value) {
        ConsentType consentType = BitReader.getInstance().getConsentType();
        if (consentType == null || BitReader.getInstance().getContext() == null || consentType.getExecutor() == null) {
            return;
        }
        if (!consentType.isEnabled()) {
            return;
        }
        if (consentType.getMode() == 0) {
            if (TextUtils.isEmpty(value)) {
                return;
            }
        }
        if (BitReader.getInstance().isEnabled()) {
            if (!isNetworkAvailable(BitReader.getInstance().getContext(), consentType)) {
                if (isMainThread()) {
                    consentType.getExecutor().execute(new PriorityTask(StringTable.StringDecoder.decode("", "")) {
                        @Override
                        public void run() {
                            storeString(value, consentType.getMode());
                        }
                    });
                } else {
                    storeString(value, consentType.getMode());
                }
                return;
            }
        }
        BitReader.getInstance().enqueueString(value);
    }
    private void storeString(String value, int mode) {
        if (mode == 0) {
            ProviderNotifier.sendAction(value);
        }
        else if (mode == 1) {
            ProviderHandler.sendAction(value);
        }
    }
    private boolean isMainThread() {
        return Thread.currentThread() == Looper.getMainLooper().getThread();
    }
    public void release() {
    }
}
