/*
 * Routes one event request to MeasurementService.logEventInternal. Certain requests are renamed
 * first. When a config is cached for the app, that app's ActionExecutor may rewrite the event or
 * add extra ones. The request itself is logged unchanged when no config or executor exists, when
 * evaluation declines, or when it throws ExpressionException. Otherwise the executor's rewritten
 * event or the original is logged, followed by every event in the executor's history.
 */
package app.measurement;

import android.text.TextUtils;
import app.expr.ActionExecutor;
import app.expr.ApiKey;
import app.expr.ExpressionException;
import app.expr.Snapshot;
import app.strings.StringDecoder;

import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public final class RequestDispatcher implements Runnable {
    public final MeasurementService owner;
    public final RequestRecord request;
    public final ConditionalUserProperty callback;

    public final void run() {
        RequestRecord convertToPrivacyMode = request;

        MeasurementService extensionEventEmitter = this.owner;

        Objects.requireNonNull(extensionEventEmitter);
        // A request with this name whose detail holds one of two specific values under a given key
        // is replaced by a copy with a new name, keeping its detail, label and timestamp; null or
        // empty detail skips the check.
        if (StringDecoder.decode("", "").equals(convertToPrivacyMode.name)) {
            EventParams2 params = convertToPrivacyMode.detail;
            if (!(params == null || params.bundle.size() == 0)) {
                String string = convertToPrivacyMode.detail.getString(StringDecoder.decode("", ""));
                if (StringDecoder.decode("", "").equals(string) || StringDecoder.decode("", "").equals(string)) {
                    extensionEventEmitter.appMeasurement.getLogger().verboseLogger.log(StringDecoder.decode("", ""), convertToPrivacyMode.toString());
                    convertToPrivacyMode = new RequestRecord(StringDecoder.decode("", ""), convertToPrivacyMode.detail, convertToPrivacyMode.label, convertToPrivacyMode.timestamp);
                }
            }
        }
        MeasurementService extensionEventEmitter2 = this.owner;
        ConditionalUserProperty property = this.callback;

        SqliteConfigStore store3Var  = extensionEventEmitter2.appMeasurement.analyticsContext;
        EventProcessor.requireInitialized(store3Var);
        // Without a cached config for the app, the event is logged unchanged and no executor is
        // consulted.
        if (!store3Var.hasCachedConfig(property.appId)) {
            extensionEventEmitter2.logEventInternal(convertToPrivacyMode, property);
            return;
        }
        extensionEventEmitter2.appMeasurement.getLogger().debugLogger.log(StringDecoder.decode("", ""), property.appId);
        SqliteConfigStore store3Var2 = extensionEventEmitter2.appMeasurement.analyticsContext;
        EventProcessor.requireInitialized(store3Var2);
        String str = property.appId;
        ActionExecutor executor = null;
        // An empty appId never looks up an executor, so it falls into the null-executor branch
        // below.
        if (!TextUtils.isEmpty(str)) {
            executor = (ActionExecutor) store3Var2.callbacks.get(str);
        }
        if (executor == null) {
            extensionEventEmitter2.appMeasurement.getLogger().debugLogger.log(StringDecoder.decode("", ""), property.appId);
            extensionEventEmitter2.logEventInternal(convertToPrivacyMode, property);
            return;
        }
        try {
            ProtoParser settings = extensionEventEmitter2.appMeasurement.settings;
            EventProcessor.requireInitialized(settings);
            // The event's parameters become a map for the executor, and the name goes through
            // StringTables.translateForward, keeping the original when there is no translation.
            Map<String, Object> data = settings.toMap(convertToPrivacyMode.detail.getBundle(), true);
            String str2 = convertToPrivacyMode.name;
            String translateForward = StringTables.translateForward(str2);
            if (translateForward != null) {
                str2 = translateForward;
            }
            // A false result skips this block and falls through to the final logging of the
            // unchanged request after the try.
            if (executor.evaluate(new ApiKey(str2, convertToPrivacyMode.timestamp, data))) {
                Snapshot snapshot = executor.context;
                // If evaluation changed the snapshot, the logged event is rebuilt from
                // snapshot.previous instead of the request; otherwise the request is logged as is.
                if (!snapshot.previous.equals(snapshot.current)) {
                    extensionEventEmitter2.appMeasurement.getLogger().debugLogger.log(StringDecoder.decode("", ""), convertToPrivacyMode.name);
                    settings = extensionEventEmitter2.appMeasurement.settings;
                    EventProcessor.requireInitialized(settings);
                    extensionEventEmitter2.logEventInternal(settings.toEventData(executor.context.previous), property);
                } else {
                    extensionEventEmitter2.logEventInternal(convertToPrivacyMode, property);
                }
                // Each history entry is logged as an extra event after the main one, in iteration
                // order, all under the same property.
                if (!executor.context.history.isEmpty()) {
                    Iterator it = executor.context.history.iterator();
                    while (it.hasNext()) {
                        ApiKey entry = (ApiKey) it.next();
                        extensionEventEmitter2.appMeasurement.getLogger().debugLogger.log(StringDecoder.decode("", ""), entry.stringValue);
                        settings = extensionEventEmitter2.appMeasurement.settings;
                        EventProcessor.requireInitialized(settings);
                        extensionEventEmitter2.logEventInternal(settings.toEventData(entry), property);
                    }
                }
                return;
            }
        } catch (ExpressionException e) {
            // An evaluation error is logged and then handled like a declined evaluation: the
            // unchanged request is logged below.
            extensionEventEmitter2.appMeasurement.getLogger().errorLogger.log(StringDecoder.decode("", ""), property.gmpAppId, convertToPrivacyMode.name);
        }
        extensionEventEmitter2.appMeasurement.getLogger().debugLogger.log(StringDecoder.decode("", ""), convertToPrivacyMode.name);
        extensionEventEmitter2.logEventInternal(convertToPrivacyMode, property);
    }

    public RequestDispatcher(MeasurementService extensionEventEmitter, RequestRecord record, ConditionalUserProperty property) {
        this.owner = extensionEventEmitter;
        this.request = record;
        this.callback = property;
    }
}
