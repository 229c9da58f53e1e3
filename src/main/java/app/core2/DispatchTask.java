/*
 * Runnable that carries two objects and an int kind. On run it casts them according to kind and
 * does one of several unrelated jobs: binding a service, storing a PNG of a bitmap in an analytics
 * message, sending a JSON status report, forwarding a message string, attaching a measurement
 * service, or sending a consent result. The two constructors differ only in which argument becomes
 * primary, so the caller must pick the one whose order matches the kind. The casts are unchecked
 * until run, so a mismatched pair fails there with ClassCastException.
 */
package app.core2;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.IInterface;
import android.text.TextUtils;

import app.expr.AppEventListener;
import app.measurement.AnalyticsServiceClient;
import app.measurement.IMeasurementService;
import app.measurement.ServiceConnectionHandler;
import app.base.Preconditions;
import app.remote2.AdSdk;
import app.strings.StringDecoder;
import app.util.SettingsStore;
import ads.webview.AdServices;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public final class DispatchTask implements Runnable {
    public final int kind;
    public final Object secondary;
    public final Object primary;

    /**
     * Puts the first argument in secondary and the IInterface in primary; kind 4 depends on this
     * order.
     */
    public DispatchTask(Object obj, IInterface iInterface, int i) {
        this.kind = i;
        this.secondary = obj;
        this.primary = iInterface;
    }

    /**
     * Keeps the arguments in the order given, with the first as primary.
     */
    public DispatchTask(Object obj, Object obj2, int i) {
        this.kind = i;
        this.primary = obj;
        this.secondary = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            // Binds the connector using the Context carried in secondary.
            case 0:
                ((ServiceConnector) this.primary).bindService((Context) this.secondary);
                return;
            case 1:
                AnalyticsSession analyticsSession = (AnalyticsSession) this.primary;
                Bitmap bitmap = (Bitmap) this.secondary;
                Objects.requireNonNull(analyticsSession);
                BinaryOutputStream outputStream = new BinaryOutputStream();
                // PNG is lossless, so compress ignores the quality argument of 0.
                bitmap.compress(Bitmap.CompressFormat.PNG, 0, outputStream);
                // The whole builder update runs under the session lock, so concurrent tasks cannot
                // interleave edits to the shared eventBuilder.
                synchronized (analyticsSession.lock) {
                    MessageBuilder messageBuilder = analyticsSession.eventBuilder;
                    MessageBuilder configBuilder = ConfigMessage.newBuilder();
                    BinaryValue imageData = outputStream.toBinaryValue();
                    configBuilder.ensureOwnCopy();
                    ConfigMessage.setPayload((ConfigMessage) configBuilder.message, imageData);
                    StringDecoder.decode("", "");
                    configBuilder.ensureOwnCopy();
                    ConfigMessage configTarget = (ConfigMessage) configBuilder.message;
                    StringDecoder.decode("", "");
                    ConfigMessage.setName(configTarget);
                    configBuilder.ensureOwnCopy();
                    ConfigMessage.setReady((ConfigMessage) configBuilder.message);
                    // Built only after the payload, name and ready state are set, and then stored
                    // on the session's event builder.
                    ConfigMessage configMessage = (ConfigMessage) configBuilder.build();
                    messageBuilder.ensureOwnCopy();
                    AdRequestProto.setConfig((AdRequestProto) messageBuilder.message, configMessage);
                }
                return;
            case 2:
                SensorStateManager sensorStateManager = (SensorStateManager) this.primary;
                String str = (String) this.secondary;
                SensorStateManager sessionInfo = sensorStateManager;
                JSONObject jSONObject;
                // Fields are read under the manager's lock so the report is one consistent
                // snapshot. The JSON object outlives the block and is completed and sent after it.
                synchronized (sessionInfo) {
                    jSONObject = new JSONObject();
                    try {
                        jSONObject.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                        jSONObject.put(StringDecoder.decode("", ""), sessionInfo.defaultValue);
                        jSONObject.put(StringDecoder.decode("", ""), sessionInfo.appId);
                        jSONObject.put(StringDecoder.decode("", ""), Build.VERSION.RELEASE);
                        jSONObject.put(StringDecoder.decode("", ""), sessionInfo.scheduler.snapshot());
                        // The session token is added only when the flag is on and the token is
                        // non-empty.
                        if (((Boolean) AdSdk.INSTANCE.flags.get(ConfigKeys.INCLUDE_APP_TOKEN)).booleanValue()) {
                            String idStr = AdServices.INSTANCE.appState.sessionToken;
                            if (!TextUtils.isEmpty(idStr)) {
                                jSONObject.put(StringDecoder.decode("", ""), idStr);
                            }
                        }
                        long j = sessionInfo.expiryTime;
                        AdServices services = AdServices.INSTANCE;
                        Objects.requireNonNull(services.clock);
                        // expiryTime is compared in seconds because the current time is divided by
                        // 1000. For example, an expiry of 100 against 150000 ms, which is 150 s,
                        // counts as past, so the session id is reset before it is written.
                        if (j < System.currentTimeMillis() / 1000) {
                            sessionInfo.sessionId = StringDecoder.decode("", "");
                        }
                        jSONObject.put(StringDecoder.decode("", ""), sessionInfo.sessionId);
                        jSONObject.put(StringDecoder.decode("", ""), sessionInfo.toJson());
                        jSONObject.put(StringDecoder.decode("", ""), sessionInfo.storage.dump());
                        String propertiesStr = ((SettingsStore) services.appState.getSettings()).getConfig().rawJson;
                        // Stored settings text is parsed and nested only when non-empty; malformed
                        // text throws JSONException, which the catch below handles.
                        if (!TextUtils.isEmpty(propertiesStr)) {
                            JSONObject propsJson = new JSONObject(propertiesStr);
                            jSONObject.put(StringDecoder.decode("", ""), propsJson);
                        }
                        // The tag is parsed as JSON, so a non-empty tag that is not valid JSON
                        // ends the block through the catch.
                        if (((Boolean) AdSdk.INSTANCE.flags.get(ConfigKeys.INCLUDE_EXTRA_JSON)).booleanValue() && !TextUtils.isEmpty(sessionInfo.tag)) {
                            String ver = sessionInfo.tag;
                            Logger2.debugChunked(StringDecoder.decode("", "") + ver);
                            JSONObject tagJson = new JSONObject(sessionInfo.tag);
                            jSONObject.put(StringDecoder.decode("", ""), tagJson);
                        }
                        if (((Boolean) AdSdk.INSTANCE.flags.get(ConfigKeys.INCLUDE_MODES)).booleanValue()) {
                            jSONObject.put(StringDecoder.decode("", ""), sessionInfo.pendingMode);
                            jSONObject.put(StringDecoder.decode("", ""), sessionInfo.mode);
                        }
                    } catch (JSONException e) {
                        AdServices.INSTANCE.appState.reportException(e, StringDecoder.decode("", ""));
                        Logger2.warnWithThrowable(StringDecoder.decode("", ""), e);
                    }
                }
                // The caller's string is added outside the lock and only when it is non-empty.
                if (!TextUtils.isEmpty(str)) {
                    try {
                        jSONObject.put(StringDecoder.decode("", ""), str);
                    } catch (JSONException e2) {
                        // Optional field; a failure here is ignored.
                    }
                }
                Dispatcher2 eventSender = sensorStateManager.dispatcher;
                StringDecoder.decode("", "");
                String jsonStr = jSONObject.toString();
                // Sent in every case, including when building the report failed partway.
                eventSender.sink.send(StringDecoder.decode("", ""), jsonStr);
                return;
            case 3:
                QueryInfoRequest frameSender = (QueryInfoRequest) this.primary;
                String message = (String) this.secondary;
                // Forwards the string unchanged to the request's listener on whatever thread runs
                // this task.
                frameSender.listener.onMessage(message);
                return;
            case 4:
                ServiceConnectionHandler serviceConnectionHandler = (ServiceConnectionHandler) this.secondary;
                // Clears connected under the handler's lock before anything else, so the flag ends
                // up false even when the client is already connected.
                synchronized (serviceConnectionHandler) {
                    ServiceConnectionHandler handler = (ServiceConnectionHandler) this.secondary;
                    handler.connected = false;
                    // Only a client that is not yet connected takes the new service; otherwise the
                    // service in primary is not stored.
                    if (!handler.owner.isConnected()) {
                        ((ServiceConnectionHandler) this.secondary).owner.manager.getLogger().verboseLogger.log(StringDecoder.decode("", ""));
                        AnalyticsServiceClient client = ((ServiceConnectionHandler) this.secondary).owner;
                        IMeasurementService service = (IMeasurementService) this.primary;
                        // checkThread must pass before the service is stored; after that an upload
                        // is scheduled, then pending tasks are flushed.
                        client.checkThread();
                        Preconditions.checkNotNull(service);
                        client.service = service;
                        client.scheduleUpload();
                        client.flushPendingTasks();
                    }
                }
                return;
            default:
                // Every kind other than 0 to 4 lands here and sends the consent state as a boolean
                // to the listener in primary.
                AppMeasurementDynamiteService dynamiteService = (AppMeasurementDynamiteService) this.secondary;
                dynamiteService.c.getUtils().sendBooleanResult((AppEventListener) this.primary, dynamiteService.c.isConsentGranted());
                return;
        }
    }
}
