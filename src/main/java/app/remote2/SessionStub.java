/*
 * Decodes binder transactions for the ads runtime. Every handled case casts this to
 * AdsRuntimeImpl, so a subclass must be that type. Codes 1 to 18 cover one-time initialization,
 * volume and mute state, settings fetches, a debug options dialog, version and adapter-status
 * queries, service and listener registration, a stored boolean setting and an identifier. Each
 * code that reads server flags from AdSdk.INSTANCE.store calls ConfigKeys.init on the runtime
 * context first. Query codes write the no-exception header before their result, and unknown codes
 * return false.
 */
package app.remote2;

import app.core2.ParcelUtils;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;

import app.core2.AdInfoStore;
import app.core2.AdapterStatusManager;
import app.core2.AdsRuntimeImpl;
import app.core2.BackgroundExecutors;
import app.core2.RemoteStub2;
import app.core2.BooleanFlag;
import app.core2.ConfigKeys;
import app.core2.ConfigLoader2;
import app.core2.ConfigSynchronizer;
import app.core2.DeferredRunnable;
import app.core2.RequestMode;
import app.core2.DispatchTask2;
import app.core2.InitializationListener;
import app.core2.InitializationListenerProxy;
import app.core2.ListenerDispatch;
import app.core2.LoaderTask;
import app.core2.Logger2;
import app.core2.ParcelUtils;
import app.core2.RemoteAppService;
import app.core2.InterfaceStub;
import app.core2.RuntimeTask;
import app.core2.SyncListener;
import app.core2.TaskRunner;
import app.core2.TypedRunnable;
import app.text.StringDecoder;
import app.util.LongPressHandler;
import app.util.SettingsStore;
import app.util.VolumeState;
import app.util.WebUtils;
import app.wrapper.ObjectWrapper;
import app.wrapper.ObjectWrapper2;
import ads.webview.AdServices;

import java.io.IOException;
import java.util.List;
import java.util.Objects;

public abstract class SessionStub extends RemoteStub2 {
    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) throws RemoteException {
        switch (code) {
            case 1:
                AdsRuntimeImpl runtime = (AdsRuntimeImpl) this;
                // Initialization runs under the runtime's lock, so two concurrent calls cannot
                // both pass the initialized check; any later call only logs a warning.
                synchronized (runtime) {
                    if (runtime.initialized) {
                        Logger2.warnChunked(StringDecoder.decode("", ""));
                    } else {
                        // Config keys are initialized here, before any flag below is read from the
                        // store.
                        ConfigKeys.init(runtime.context);
                        AdServices services = AdServices.INSTANCE;
                        Context context = runtime.context;
                        services.appState.initialize(context, runtime.versionInfo);
                        services.contextRegistry.register(context);
                        // The flag is set before the remaining setup steps, so if a later step
                        // throws, a retry is still treated as already initialized.
                        runtime.initialized = true;
                        runtime.adapterStatus.initialize();
                        ConfigSynchronizer webView = runtime.synchronizer;
                        Objects.requireNonNull(webView);
                        SettingsStore settingsStore = services.appState.getSettingsStore();
                        // The synchronizer first gets a listener for settings changes and then has
                        // one TaskRunner queued on its own executor.
                        SyncListener syncListener = new SyncListener(webView, 3);
                        ((SettingsStore) settingsStore).addListener(syncListener);
                        webView.executor.execute(new TaskRunner(webView, 5));
                        BooleanFlag loaderFlag = ConfigKeys.CONFIG_LOADER_ENABLED;
                        AdSdk remoteConfig = AdSdk.INSTANCE;
                        boolean booleanValue = (Boolean) remoteConfig.store.get(loaderFlag);
                        ConfigLoader2 configLoader2 = runtime.configLoader;
                        // With the loader flag on, the config loader follows the same pattern: a
                        // settings listener first, then one task on its own executor.
                        if (booleanValue) {
                            Objects.requireNonNull(configLoader2);
                            SettingsStore settingsStore2 = services.appState.getSettingsStore();
                            DeferredRunnable deferredRunnable = new DeferredRunnable(configLoader2, 1);
                            ((SettingsStore) settingsStore2).addListener(deferredRunnable);
                            configLoader2.executor.execute(new LoaderTask(configLoader2, 0));
                        }
                        // loadIfEnabled is called in every first initialization. Each of the three
                        // background tasks below starts only when its own flag is true, and all of
                        // them run on the shared default executor.
                        runtime.errorReporter.loadIfEnabled();
                        BooleanFlag flag = ConfigKeys.DISPATCH_TASK_ENABLED;
                        if ((Boolean) remoteConfig.store.get(flag)) {
                            BackgroundExecutors.DEFAULT_EXECUTOR.execute(new DispatchTask2(runtime, 1));
                        }
                        BooleanFlag flag2 = ConfigKeys.RUNTIME_TASK_ENABLED;
                        if ((Boolean) remoteConfig.store.get(flag2)) {
                            BackgroundExecutors.DEFAULT_EXECUTOR.execute(new RuntimeTask(runtime));
                        }
                        BooleanFlag flag3 = ConfigKeys.TYPED_TASK_ENABLED;
                        if ((Boolean) remoteConfig.store.get(flag3)) {
                            BackgroundExecutors.DEFAULT_EXECUTOR.execute(new TypedRunnable(runtime, 2));
                        }
                    }
                }
                reply.writeNoException();
                return true;
            case 2:
                float readFloat = data.readFloat();
                ParcelUtils.enforceNoData(data);
                // Locks are taken in order: the runtime first, then the volume state. Other code
                // that takes both locks must keep this order to avoid deadlocking against this
                // path.
                synchronized ((AdsRuntimeImpl) this) {
                    VolumeState volumeState = AdServices.INSTANCE.volumeState;
                    synchronized (volumeState) {
                        // The float is stored as sent, with no range check.
                        volumeState.volume = readFloat;
                    }
                }
                reply.writeNoException();
                return true;
            case 3:
                String readString = data.readString();
                ParcelUtils.enforceNoData(data);
                AdsRuntimeImpl runtime2 = (AdsRuntimeImpl) this;
                synchronized (runtime2) {
                    ConfigKeys.init(runtime2.context);
                    // A null or empty string, or the fetch flag being off, skips the request. When
                    // the request is made, it passes no completion callback.
                    if (!TextUtils.isEmpty(readString) && ((Boolean) AdSdk.INSTANCE.store.get(ConfigKeys.SETTINGS_FETCH_ENABLED)).booleanValue()) {
                        AdServices.INSTANCE.signalCollector.requestSignals(runtime2.context, runtime2.versionInfo, true, null, readString, null, null, runtime2.eventTracker);
                    }
                }
                reply.writeNoException();
                return true;
            case 4:
                ClassLoader classLoader = ParcelUtils.CLASS_LOADER;
                // Booleans travel as ints, so any non-zero value sets muted to true.
                boolean z = data.readInt() != 0;
                ParcelUtils.enforceNoData(data);
                ((AdsRuntimeImpl) this).setMuted(z);
                reply.writeNoException();
                return true;
            case 5:
                // The context arrives wrapped in a binder object and is unwrapped locally. A null
                // wrapper or a null unwrapped context only logs an error, and the call still
                // replies with success.
                ObjectWrapper contextWrapper = ObjectWrapper.Stub.asInterface(data.readStrongBinder());
                String readString2 = data.readString();
                ParcelUtils.enforceNoData(data);
                AdsRuntimeImpl runtime3 = (AdsRuntimeImpl) this;
                if (contextWrapper == null) {
                    Logger2.errorChunked(StringDecoder.decode("", ""));
                } else {
                    Context context2 = (Context) ObjectWrapper2.unwrap(contextWrapper);
                    if (context2 == null) {
                        Logger2.errorChunked(StringDecoder.decode("", ""));
                    } else {
                        // Before the dialog is shown, it gets the caller's string as its tag and
                        // the runtime's version string as its name.
                        LongPressHandler optionsDialog = new LongPressHandler(context2);
                        optionsDialog.tag = readString2;
                        optionsDialog.name = runtime3.versionInfo.versionString;
                        optionsDialog.showOptionsDialog();
                    }
                }
                reply.writeNoException();
                return true;
            case 6:
                String readString3 = data.readString();
                // The second argument is a wrapped object; it is unwrapped to a Runnable only when
                // the callback flag is on.
                ObjectWrapper wrappedCallback = ParcelUtils.readBinderInterface(data, data);
                AdsRuntimeImpl runtime4 = (AdsRuntimeImpl) this;
                ConfigKeys.init(runtime4.context);
                // With the meta-value flag on, a non-empty value from getApplicationMetaString
                // replaces the caller's string. With the flag off, metaValue is empty and the
                // caller's value stays.
                String metaValue = ((Boolean) AdSdk.INSTANCE.store.get(ConfigKeys.META_VALUE_ENABLED)).booleanValue() ? WebUtils.getApplicationMetaString(runtime4.context) : "";
                if (true != TextUtils.isEmpty(metaValue)) {
                    readString3 = metaValue;
                }
                if (!TextUtils.isEmpty(readString3)) {
                    // A fetch happens if either flag is on. For example, with settings-fetch on
                    // and callback off, signals are requested with a null callback. With callback
                    // on, the caller's Runnable, wrapped in a DispatchTask2 with the runtime, is
                    // passed as the callback.
                    boolean booleanValue2 = ((Boolean) AdSdk.INSTANCE.store.get(ConfigKeys.SETTINGS_FETCH_ENABLED)).booleanValue() | ((Boolean) AdSdk.INSTANCE.store.get(ConfigKeys.FETCH_CALLBACK_ENABLED)).booleanValue();
                    app.util.DispatchTask2 callbackRunnable = null;
                    if (((Boolean) AdSdk.INSTANCE.store.get(ConfigKeys.FETCH_CALLBACK_ENABLED)).booleanValue()) {
                        Runnable runnable = (Runnable) ObjectWrapper2.unwrap(wrappedCallback);
                        callbackRunnable = new app.util.DispatchTask2(runtime4, runnable, 3);
                        booleanValue2 = true;
                    }
                    if (booleanValue2) {
                        AdServices.INSTANCE.signalCollector.requestSignals(runtime4.context, runtime4.versionInfo, true, null, readString3, null, callbackRunnable, runtime4.eventTracker);
                    }
                }
                reply.writeNoException();
                return true;
            case 7:
                float j = ((AdsRuntimeImpl) this).getVolume();
                reply.writeNoException();
                // The float follows the no-exception header, which is the order in which the
                // caller reads them.
                reply.writeFloat(j);
                return true;
            case 8:
                boolean muted = ((AdsRuntimeImpl) this).isMuted();
                reply.writeNoException();
                ClassLoader classLoader2 = ParcelUtils.CLASS_LOADER;
                // Mute state goes back as 1 or 0, matching how code 4 reads it.
                reply.writeInt(muted ? 1 : 0);
                return true;
            case 9:
                String str = ((AdsRuntimeImpl) this).versionInfo.versionString;
                reply.writeNoException();
                reply.writeString(str);
                return true;
            case 10:
                String readString4 = data.readString();
                ParcelUtils.enforceNoData(data);
                ((AdsRuntimeImpl) this).synchronizer.update(readString4);
                reply.writeNoException();
                return true;
            case 11:
                // asInterface turns the binder into a RemoteAppService, which is handed to the
                // runtime's service holder.
                RemoteAppService appService = InterfaceStub.asInterface(data.readStrongBinder());
                ParcelUtils.enforceNoData(data);
                ((AdsRuntimeImpl) this).serviceHolder.setService(appService);
                reply.writeNoException();
                return true;
            case 12:
                IBinder readStrongBinder = data.readStrongBinder();
                InitializationListener initListener = null;
                // A null binder yields a null listener, and that null listener is still attached
                // below.
                if (readStrongBinder != null) {
                    IInterface queryLocalInterface = readStrongBinder.queryLocalInterface(StringDecoder.decode("", ""));
                    if (queryLocalInterface instanceof InitializationListener) {
                        initListener = (InitializationListener) queryLocalInterface;
                    } else {
                        initListener = new InitializationListenerProxy(readStrongBinder);
                    }
                }
                ParcelUtils.enforceNoData(data);
                AdapterStatusManager adapterStatus = ((AdsRuntimeImpl) this).adapterStatus;
                // The listener is not called here; a ListenerDispatch wrapping it is attached to
                // initFuture and runs on adapterStatus.executor.
                adapterStatus.initFuture.addListener(new ListenerDispatch(adapterStatus, initListener, 1), adapterStatus.executor);
                reply.writeNoException();
                return true;
            case 13:
                List statuses = ((AdsRuntimeImpl) this).adapterStatus.getStatuses();
                reply.writeNoException();
                // Statuses are written as a typed list, so every element must be Parcelable.
                reply.writeTypedList(statuses);
                return true;
            case 14:
                AppSession appSession = (AppSession) ParcelUtils.createTypedObject(data, AppSession.CREATOR);
                ParcelUtils.enforceNoData(data);
                ((AdsRuntimeImpl) this).applyConfiguration();
                reply.writeNoException();
                return true;
            case 15:
                ((AdsRuntimeImpl) this).adapterStatus.enabled = false;
                reply.writeNoException();
                return true;
            case 16:
                IBinder readStrongBinder2 = data.readStrongBinder();
                IAdErrorListener errorListener = null;
                if (readStrongBinder2 != null) {
                    IInterface queryLocalInterface2 = readStrongBinder2.queryLocalInterface(StringDecoder.decode("", ""));
                    if (queryLocalInterface2 instanceof IAdErrorListener) {
                        errorListener = (IAdErrorListener) queryLocalInterface2;
                    } else {
                        // Remote listeners are wrapped in AdServiceProxy, and the listener goes to
                        // the error reporter with the default request mode.
                        errorListener = new AdServiceProxy(readStrongBinder2);
                    }
                }
                ParcelUtils.enforceNoData(data);
                ((AdsRuntimeImpl) this).errorReporter.requestSensorMode(errorListener, RequestMode.DEFAULT);
                reply.writeNoException();
                return true;
            case 17:
                ClassLoader classLoader3 = ParcelUtils.CLASS_LOADER;
                boolean z2 = data.readInt() != 0;
                ParcelUtils.enforceNoData(data);
                AdsRuntimeImpl runtime5 = (AdsRuntimeImpl) this;
                try {
                    // On success, the boolean is stored under a fixed key, and a false value also
                    // clears previously stored data. An IOException becomes a RemoteException
                    // carrying only its message, and no success header is written in that case.
                    AdInfoStore adInfoStore = AdInfoStore.getInstance(runtime5.context);
                    adInfoStore.storage.put(StringDecoder.decode("", ""), z2);
                    if (!z2) {
                        adInfoStore.clearStored();
                    }
                    reply.writeNoException();
                } catch (IOException e) {
                    throw new RemoteException(e.getMessage());
                }
                return true;
            case 18:
                String readString5 = data.readString();
                ParcelUtils.enforceNoData(data);
                ((AdsRuntimeImpl) this).setIdentifier(readString5);
                reply.writeNoException();
                return true;
            default:
                // Unknown codes return false and leave the reply untouched.
                return false;
        }
    }

    public SessionStub() {
        super(StringDecoder.decode("", ""));
    }
}
