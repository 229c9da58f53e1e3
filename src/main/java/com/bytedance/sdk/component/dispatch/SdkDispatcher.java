/*
 * Singleton that copies init settings into SdkManager and then routes submitted items (single
 * strings, key batches and CacheEntry requests) either to SdkManager's queue methods or to
 * ProviderNotifier. Each routing call first requires a ComponentConfig, a context and a cache
 * executor from SdkManager, and returns silently if any is missing, so init must run first. When
 * SdkManager reports enabled and isNetworkAvailable is false, the item goes to ProviderNotifier.
 * From the main thread that hand-off is posted to the cache executor; on other threads it runs
 * inline. In every other case the item is queued in SdkManager.
 */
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

    /**
     * Created eagerly; SdkFacade reaches every method through this instance. It holds no fields of
     * its own, because all state is kept in SdkManager.
     */
    public static final SdkDispatcher INSTANCE = new SdkDispatcher();
    private void logInitParams(InitParams params, Context context) {
        InitLogger.debugContext(context,StringTable.StringDecoder.decode("", ""));
        InitLogger.debugParams(params,StringTable.StringDecoder.decode("", ""));
        InitLogger.debugConsent(params.getConsentType(),StringTable.StringDecoder.decode("", ""));
    }

    /**
     * Overwrites every SdkManager setting on each call, so a second init replaces the first one's
     * values. dispatchToMain reads the consent config from params directly, not from SdkManager.
     */
    public void init(InitParams params, Context context) {
        logInitParams(params, context);
        SdkManager.getInstance().setContext(context);
        SdkManager.getInstance().setMode(params.getMode());
        SdkManager.getInstance().setAppKey(params.getAppKey());
        SdkManager.getInstance().setToken(params.getToken());
        SdkManager.getInstance().setEndpoint(params.getEndpoint());
        SdkManager.getInstance().setRegion(params.getRegion());
        // A null app config is replaced by DbConfig.instance, so SdkManager never receives null
        // for this setting.
        SdkManager.getInstance().setAppConfig(params.getAppConfig() == null ? (DbConfig.instance) : params.getAppConfig());
        SdkManager.getInstance().setListener(params.getListener());
        SdkManager.getInstance().setConfig(params.getConsentType());
        dispatchToMain(params);
    }

    /**
     * Shares the guard shape of start. When enabled and the network check passes, or when
     * disabled, it calls SdkManager.cancel. When enabled with no network, it runs releaseStorage
     * instead.
     */
    public void dispatchPending() {
        ComponentConfig consent = SdkManager.getInstance().getConfig();
        if (consent ==null || SdkManager.getInstance().getContext() == null || consent.getCacheExecutor() == null) {
            return;
        }
        if (SdkManager.getInstance().isEnabled()) {
            if (isNetworkAvailable(SdkManager.getInstance().getContext(), consent)) {
                SdkManager.getInstance().cancel();
                return;
            } else if (isMainThread()) {
                // Posting to the cache executor keeps the provider call off the main thread.
                // consent is effectively final, so the task can capture it.
                consent.getCacheExecutor().execute(new PriorityTask(StringTable.StringDecoder.decode("", "")) {
                    @Override
                    public void run() {
                        releaseStorage(consent.getMode());
                    }
                });
            } else {
                releaseStorage(consent.getMode());
            }
        } else {
            SdkManager.getInstance().cancel();
        }

    }
    /**
     * Modes 0 and 1 both call pingProviderQuiet; any other mode does nothing.
     */
    private void releaseStorage(int mode) {
        if (mode == 0) {
            ProviderNotifier.pingProviderQuiet();
        } else if (mode == 1) {
            ProviderNotifier.pingProviderQuiet();
        }
    }
    /**
     * On a non-main thread, initIgnoredKeys runs at once on the caller's thread. On the main
     * thread, it is posted to the config's serial executor, and it is skipped if the config or
     * that executor is null.
     */
    private void dispatchToMain(InitParams params) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            ReportHelper.initIgnoredKeys();
            return;
        }
        ComponentConfig consentType = params.getConsentType();
        if (consentType != null) {
            Executor callbackExecutor = consentType.getSerialExecutor();
            if (callbackExecutor != null) {
                callbackExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        ReportHelper.initIgnoredKeys();
                    }
                });
            }
        }
    }
    /**
     * A null request is dropped along with the usual missing-config cases. With network, or when
     * disabled, it is queued through enqueueRequest.
     */
    private void dispatchRequest(CacheEntry request) {
        ComponentConfig consent = SdkManager.getInstance().getConfig();
        if (request == null
                || consent == null
                || SdkManager.getInstance().getContext() == null
                || consent.getCacheExecutor() == null) {
            return;
        }
        if (SdkManager.getInstance().isEnabled()) {
            boolean networkAvailable = isNetworkAvailable(SdkManager.getInstance().getContext(), consent);
            Logger2.debug(StringTable.StringDecoder.decode("", "")+networkAvailable);
            if (networkAvailable) {
                SdkManager.getInstance().enqueueRequest(request);
                return;
            }
            boolean mainThread = isMainThread();
            Logger2.debug(StringTable.StringDecoder.decode("", "")+mainThread);
            if (mainThread) {
                consent.getCacheExecutor().execute(new PriorityTask(StringTable.StringDecoder.decode("", "")) {
                    @Override
                    public void run() {
                        storeRequest(request,consent.getMode());
                    }
                });
            } else {
                storeRequest(request,consent.getMode());
            }
        } else {
            SdkManager.getInstance().enqueueRequest(request);
        }

    }
    /**
     * Returns false for a null context or config. Mode 2 always reports true without checking
     * connectivity, so in mode 2 no item ever takes the ProviderNotifier path. If NetworkUtils
     * throws, the error is logged and true is returned, which treats the device as connected.
     */
    private boolean isNetworkAvailable(Context appContext, ComponentConfig consent) {
        if (appContext == null || consent == null) {
            return false;
        }
        if (consent.getMode() == 2) {
            return true;
        }
        try {
            return NetworkUtils.isConnected(appContext);
        } catch (Throwable e) {
            Logger2.error(e.getMessage());
            return true;
        }
    }

    /**
     * Mirrors dispatchPending, but it calls SdkManager.stop where that method calls cancel, and it
     * uses clearStorage.
     */
    public void start() {
        Logger2.debug(StringTable.StringDecoder.decode("", ""));
        ComponentConfig consent = SdkManager.getInstance().getConfig();
        if (consent == null
                || SdkManager.getInstance().getContext() == null
                || consent.getCacheExecutor() == null) {
            return;
        }
        if (SdkManager.getInstance().isEnabled()) {
            if (isNetworkAvailable(SdkManager.getInstance().getContext(), consent)) {
                SdkManager.getInstance().stop();
                return;
            } else if (isMainThread()) {
                consent.getCacheExecutor().execute(new PriorityTask(StringTable.StringDecoder.decode("", "")) {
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
            SdkManager.getInstance().stop();
        }
    }
    /**
     * Only modes 0 and 1 call pingProvider; other modes return without action.
     */
    private void clearStorage(int mode) {
        if (mode == 0) {
            ProviderNotifier.pingProvider();
        } else if (mode == 1) {
            ProviderNotifier.pingProvider();
        }
    }
    public void submitRequest(CacheEntry request) {
        dispatchRequest(request);
    }
    /**
     * Forwards the request through sendEvent in modes 0 and 1 only. In other modes the request is
     * not sent.
     */
    private void storeRequest(CacheEntry request, int mode) {
        if (mode == 0) {
            ProviderNotifier.sendEvent(request);
        } else if (mode == 1) {
            ProviderNotifier.sendEvent(request);
        }
    }
    /**
     * Content checks depend on mode: mode 1 needs a non-empty key list, mode 0 also needs a
     * non-empty event, and other modes accept anything. Batches are also dropped when upload is
     * disabled in the config.
     */
    public void submitBatch(String event, List<String> keys, boolean clearBeforeSend) {
        ComponentConfig consentType = SdkManager.getInstance().getConfig();
        if (consentType == null
                || SdkManager.getInstance().getContext() == null
                || consentType.getCacheExecutor() == null) {
            return;
        }
        if (!consentType.isUploadEnabled()) {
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
        if(SdkManager.getInstance().isEnabled()) {
            if (!isNetworkAvailable(SdkManager.getInstance().getContext(), consentType)) {
                if (isMainThread()) {
                    consentType.getCacheExecutor().execute(new PriorityTask(StringTable.StringDecoder.decode("", "")) {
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
        // Reached when SdkManager is disabled or the network check passes. The batch is queued
        // unchanged, including the clearBeforeSend flag.
        SdkManager.getInstance().enqueueBatch(event, keys, clearBeforeSend);
    }
    private void storeBatch(String event, List<String> keys, boolean clearBeforeSend, int mode) {
        if (mode == 0) {
            ProviderNotifier.sendBatch(event, keys, clearBeforeSend);
        } else if (mode == 1) {
            ProviderNotifier.sendBatch(event, keys, clearBeforeSend);
        }
    }
    /**
     * Only mode 0 rejects an empty or null value; in other modes it is passed on as given.
     */
    public void submit(String value) {
        ComponentConfig consentType = SdkManager.getInstance().getConfig();
        if (consentType == null || SdkManager.getInstance().getContext() == null || consentType.getCacheExecutor() == null) {
            return;
        }
        if (!consentType.isUploadEnabled()) {
            return;
        }
        if (consentType.getMode() == 0) {
            if (TextUtils.isEmpty(value)) {
                return;
            }
        }
        if (SdkManager.getInstance().isEnabled()) {
            if (!isNetworkAvailable(SdkManager.getInstance().getContext(), consentType)) {
                if (isMainThread()) {
                    consentType.getCacheExecutor().execute(new PriorityTask(StringTable.StringDecoder.decode("", "")) {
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
        SdkManager.getInstance().enqueueString(value);
    }
    /**
     * Sends the value through sendAction for modes 0 and 1; other modes drop it.
     */
    private void storeString(String value, int mode) {
        if (mode == 0) {
            ProviderNotifier.sendAction(value);
        }
        else if (mode == 1) {
            ProviderNotifier.sendAction(value);
        }
    }
    /**
     * True only on the thread owned by the main Looper. The dispatch methods use this to decide
     * whether provider work must be moved to the cache executor.
     */
    private boolean isMainThread() {
        return Thread.currentThread() == Looper.getMainLooper().getThread();
    }
    /**
     * Has an empty body, so calling it changes no state. SdkFacade.shutdown ends here.
     */
    public void release() {
    }
}
