/*
 * Reports ad lifecycle, click, error and load-result events as parameter events tagged with the
 * response metadata and the remote config. buildEvent assembles the common parameters, some
 * callbacks add their own, and then the event is sent. logEnabled is read from an SDK flag once at
 * construction, while isEnabled lazily matches an app metadata value against a flag pattern and
 * caches the answer. In offline mode, events routed through sendEvent are queued in the offline
 * ping store instead of being sent.
 */
package app.core2;

import android.content.Context;
import android.text.TextUtils;

import app.util.WebUtils;
import ads.webview.AdServices;
import app.remote2.AdClickListener;
import app.remote2.AdErrorParcel;
import app.remote2.AdRequestParcel;
import app.remote2.AdSdk;
import debugger.AppInfoUtil;
import stringtable.MessageBuilder;

import java.util.Objects;
import java.util.regex.Pattern;

public final class AdEventLogger implements LifecycleListener, AdClickListener, AdEventListener, Listener2 {
    public final Context context;
    public final MessageResolver resolver;
    public final Logger3 settings;
    public final EventPair response;
    public final RemoteConfig2 config;
    public final OfflinePingStore queue;
    public final boolean logEnabled;
    /**
     * Null until isEnabled first runs; after that it holds the cached match result for the life of
     * this logger.
     */
    public Boolean cachedEnabled;
    public AdEventLogger(Context context, MessageResolver resolver, Logger3 settings, EventPair response, RemoteConfig2 config, OfflinePingStore queue) {
        this.context = context;
        this.resolver = resolver;
        this.settings = settings;
        this.response = response;
        this.config = config;
        this.queue = queue;
        // Read once, so later changes to the flag do not affect a logger that already exists.
        this.logEnabled = (Boolean) AdSdk.instance.flags.get(ConstantTable.AD_EVENT_LOGGING_ENABLED);
    }

    /**
     * Sent directly, not through sendEvent, so this event is never queued even in offline mode; it
     * is gated only by logEnabled, not by the metadata pattern.
     */
    @Override
    public final void cancel() {
        if (this.logEnabled) {
            ParamsEvent buildEvent = buildEvent(MessageBuilder.build("",""));
            buildEvent.put(MessageBuilder.build("",""), MessageBuilder.build("",""));
            buildEvent.send();
        }
    }

    @Override
    public final void onDestroy() {
        if (isEnabled()) {
            buildEvent(MessageBuilder.build("","")).send();
        }
    }

    /**
     * Proceeds if the pattern check passes or offline mode is on; in offline mode sendEvent queues
     * the event even when the pattern check fails.
     */
    @Override
    public final void onAdLeftApp() {
        if (!isEnabled() && !this.config.offlineMode) {
            return;
        }
        sendEvent(buildEvent(MessageBuilder.build("","")));
    }

    /**
     * Returns an unsent event so callers can add keys before sending; the first identifier is
     * attached only when the identifier list is non-empty.
     */
    public final ParamsEvent buildEvent(String event) {
        ParamsEvent builder = this.settings.newEvent();
        builder.setRequestInfo(this.response.metadata.responseParser);
        builder.setConfig(this.config);
        builder.put(MessageBuilder.build("",""), event);
        if (!this.config.identifiers.isEmpty()) {
            builder.put(MessageBuilder.build("",""), (String) this.config.identifiers.get(0));
        }
        // Offline events also record connectivity at build time, the wall-clock time in
        // milliseconds and one fixed value.
        if (this.config.offlineMode) {
            AdServices services = AdServices.instance;
            String str = true != services.monitor.isConnected(this.context) ? MessageBuilder.build("","") : MessageBuilder.build("","");
            builder.put(MessageBuilder.build("",""), str);
            String timeKey = MessageBuilder.build("","");
            Objects.requireNonNull(services.clock);
            builder.put(timeKey, String.valueOf(System.currentTimeMillis()));
            builder.put(MessageBuilder.build("",""), MessageBuilder.build("",""));
        }
        // The flag records whether classifyAdType returns something other than 1, and only then
        // are the content URL and the normalized request string added; e.g. a result of 1 gives
        // "false" and no request fields.
        if ((Boolean) AdSdk.instance.flags.get(ConstantTable.REQUEST_LOGGING_ENABLED)) {
            boolean z = ads.clicks.WebUtils.classifyAdType((AdRequestConfig) this.response.event.target) != 1;
            builder.put(MessageBuilder.build("",""), String.valueOf(z));
            if (z) {
                AdRequestParcel adRequest = ((AdRequestConfig) this.response.event.target).requestInfo;
                builder.putOptional(MessageBuilder.build("",""), adRequest.contentUrl);
                builder.putOptional(MessageBuilder.build("",""), ads.clicks.WebUtils.normalizeValue(ads.clicks.WebUtils.extractString(adRequest)));
            }
        }
        return builder;
    }

    /**
     * In offline mode the formatted parameters become a PageEvent holding the current time, the
     * parser's cursor and the constant 2, stored in the queue; otherwise the event is sent at
     * once.
     */
    public final void sendEvent(ParamsEvent event) {
        if (this.config.offlineMode) {
            String payload = event.owner.reportConfig.formatter.format(event.params);
            Objects.requireNonNull(AdServices.instance.clock);
            long currentTimeMillis = System.currentTimeMillis();
            this.queue.enqueue(new PageEvent(currentTimeMillis, this.response.metadata.responseParser.cursor, payload, 2));
        } else {
            event.send();
        }
    }

    /**
     * Reported only in offline mode, so clicks made while online produce no event here.
     */
    @Override
    public final void onAdClicked() {
        if (this.config.offlineMode) {
            sendEvent(buildEvent(MessageBuilder.build("","")));
        }
    }

    /**
     * The exception message is added only when TextUtils.isEmpty finds it neither null nor empty.
     */
    @Override
    public final void onError(AdException2 exception) {
        if (this.logEnabled) {
            ParamsEvent buildEvent = buildEvent(MessageBuilder.build("",""));
            buildEvent.put(MessageBuilder.build("",""), MessageBuilder.build("",""));
            if (!TextUtils.isEmpty(exception.getMessage())) {
                buildEvent.put(MessageBuilder.build("",""), exception.getMessage());
            }
            buildEvent.send();
        }
    }

    @Override
    public final void onStart() {
        if (isEnabled()) {
            buildEvent(MessageBuilder.build("","")).send();
        }
    }

    /**
     * When the outer error has one fixed domain and a cause from a different domain, the cause's
     * code and message are reported instead. Negative codes are left out, e.g. -1 adds no code
     * parameter, and the message is added only if the resolver maps it to a non-null string.
     */
    @Override
    public final void onResult(AdErrorParcel error) {
        AdErrorParcel cause;
        if (this.logEnabled) {
            ParamsEvent buildEvent = buildEvent(MessageBuilder.build("",""));
            buildEvent.put(MessageBuilder.build("",""), MessageBuilder.build("",""));
            int i = error.code;
            String str = error.message;
            if (error.domain.equals(MessageBuilder.build("","")) && (cause = error.cause) != null && !cause.domain.equals(MessageBuilder.build("",""))) {
                AdErrorParcel innerCause = error.cause;
                i = innerCause.code;
                str = innerCause.message;
            }
            if (i >= 0) {
                buildEvent.put(MessageBuilder.build("",""), String.valueOf(i));
            }
            String resolved = this.resolver.resolve(str);
            if (resolved != null) {
                buildEvent.put(MessageBuilder.build("",""), resolved);
            }
            buildEvent.send();
        }
    }

    /**
     * Double-checked locking: the outer read skips the lock once a value is cached, and the inner
     * read stops two threads from both computing it.
     */
    public final boolean isEnabled() {
        if (this.cachedEnabled == null) {
            synchronized (this) {
                if (this.cachedEnabled == null) {
                    String str = (String) AdSdk.instance.flags.get(ConstantTable.METADATA_PATTERN);
                    WebUtils webUtils = AdServices.instance.webUtils;
                    String metaValue = AppInfoUtil.getMetaValue(this.context);
                    // Starts false: a missing pattern, or a matching failure that is reported to
                    // the monitor, leaves it false, and that false is cached, so the check is
                    // never retried; Pattern.matches needs the whole metadata value to match.
                    boolean z = false;
                    if (str != null) {
                        try {
                            z = Pattern.matches(str, metaValue);
                        } catch (RuntimeException e) {
                            AdServices.instance.monitor.reportException(e, MessageBuilder.build("",""));
                        }
                    }
                    this.cachedEnabled = Boolean.valueOf(z);
                }
            }
        }
        return this.cachedEnabled.booleanValue();
    }
}
