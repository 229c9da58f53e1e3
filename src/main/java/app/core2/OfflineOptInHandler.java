/*
 * Records offline opt-in events and shows the prompts that ask for them: an in-app alert dialog
 * and a system notification whose tap and dismiss actions come back as service intents. Events
 * recorded here go through recordEvent, which serializes placement, status, an environment tag, a
 * timestamp and extra fields with either the report encoder or the event logger, chosen by a
 * runtime flag, and queues the result in OfflinePingStore. handleIntent takes the notification's
 * actions back, may launch a target app, records the outcome and then hands the placement's stored
 * rows to a background update task or deletes them.
 */
package app.core2;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.os.Build;

import ad.overlay.OverlayActivity;
import ads.webview.AdServices;
import app.remote2.AdSdk;
import app.util.AdService;
import app.util.PlatformHooks;
import app.util.WebUtils;
import stringtable.MessageBuilder;

import com.applovin.mediation.R;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

public final class OfflineOptInHandler extends BaseHandler {
    /**
     * Context used for recording events and for launching activities from handleIntent; it is
     * separate from the context unwrapped in showNotification.
     */
    public final Context appContext;
    public final Logger3 eventLogger;
    /**
     * Passed on to DatabaseUpdateTask and FlushTask rather than used directly here.
     */
    public final Clock workerPool;
    public final OfflinePingStore offlineDatabase;
    public final ResultHandler2 requestEncoder;

    /**
     * Builds one event with the same fields on either path, serializes it, and queues it in
     * offlineDatabase as a PageEvent; the caller's additionalFields are added after the fixed
     * fields.
     */
    public static void recordEvent(
            Context context,
            Logger3 eventLogger,
            ResultHandler2 requestEncoder,
            OfflinePingStore offlineDatabase,
            String placementId,
            String status,
            Map<String, String> additionalFields)
    {
        BooleanFlag offlineKey = ConfigKeys.offlineFlag;
        String serializedEvent;
        // The flag picks the serializer: when true the event goes through ReportBuilder and
        // requestEncoder, otherwise through eventLogger's ParamsEvent and its formatter's encoder.
        if ((Boolean) AdSdk.instance.flags.get(offlineKey)) {
            ReportBuilder reportBuilder = ReportBuilder.of(status);
            reportBuilder.put(MessageBuilder.build("", ""), placementId);

            AdServices adServices = AdServices.INSTANCE;

            // The environment tag holds one of two strings depending on whether
            // adServices.environment reports the context as enabled.
            String tag_state = true != adServices.environment.isEnabled(context) ?
                    MessageBuilder.build("", "") :
                    MessageBuilder.build("", "");
            reportBuilder.put(MessageBuilder.build("", ""), tag_state);

            String timestampKey = MessageBuilder.build("", "");
            // Throws NullPointerException when the services clock is unset, even though the time
            // itself comes from System.currentTimeMillis.
            Objects.requireNonNull(adServices.clock);
            reportBuilder.put(timestampKey, String.valueOf(System.currentTimeMillis()));
            for (Map.Entry<String, String> entry : additionalFields.entrySet()) {
                reportBuilder.put(entry.getKey(), entry.getValue());
            }

            serializedEvent = requestEncoder.getMessage(reportBuilder);
        } else {
            ParamsEvent eventBuilder = eventLogger.createBuilder();
            eventBuilder.add(MessageBuilder.build("", ""), placementId);
            eventBuilder.add(MessageBuilder.build("", ""), status);

            AdServices adServices = AdServices.INSTANCE;

            String tag_state = true != adServices.environment.isEnabled(context) ?
                    MessageBuilder.build("", "") :
                    MessageBuilder.build("", "");
            eventBuilder.add(MessageBuilder.build("", ""), tag_state);

            String timestampKey = MessageBuilder.build("", "");
            Objects.requireNonNull(adServices.clock);
            eventBuilder.add(timestampKey, String.valueOf(System.currentTimeMillis()));
            for (Map.Entry<String, String> entry : additionalFields.entrySet()) {
                eventBuilder.add(entry.getKey(), entry.getValue());
            }

            // The collected params map is encoded by the formatter of the builder's own source
            // rather than by requestEncoder.
            EventFormatter formatter = eventBuilder.source.formatter;
            ConcurrentHashMap params = eventBuilder.params;
            serializedEvent = formatter.encoder.encode(params);
        }
        Objects.requireNonNull(AdServices.INSTANCE.clock);
        // A second reading of the time, taken after serialization, so the queued row's timestamp
        // can be slightly later than the one inside the event.
        long currentTimeMillis = System.currentTimeMillis();

        offlineDatabase.enqueue(new PageEvent(currentTimeMillis, placementId, serializedEvent, 2));
    }

    /**
     * Shows a modal dialog at once on the given activity; the positive, negative and cancel
     * outcomes are handled by separate listeners, so this method records nothing itself.
     */
    public static void showOptInDialog(
            Activity activity,
            OverlayActivity overlayActivity,
            AdService adService,
            OfflinePingStore offlineDatabase,
            Logger3 eventLogger,
            ResultHandler2 requestEncoder,
            String placementId,
            String callbackType)
    {
        AdServices adServices = AdServices.INSTANCE;
        WebUtils webUtils = adServices.webUtils;
        AlertDialog.Builder alertDialogBuilder = WebUtils.createAlertDialogBuilder(activity);
        Resources resources = adServices.environment.getResources();
        // When the environment has no Resources, each of the four labels falls back to a string
        // built in code instead of a localized resource.
        String title = resources == null ?
                MessageBuilder.build("", "") :
                resources.getString(R.string.offline_opt_in_title);
        String message = resources == null ?
                MessageBuilder.build("", "") :
                resources.getString(R.string.offline_opt_in_message);
        String positive_label = resources == null ?
                MessageBuilder.build("", "") :
                resources.getString(R.string.offline_opt_in_confirm);
        String negative_label = resources == null ?
                MessageBuilder.build("", "") :
                resources.getString(R.string.offline_opt_in_decline);

        // The negative and cancel listeners receive identical arguments; only the confirm listener
        // also gets adService, callbackType and resources.
        alertDialogBuilder
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positive_label,
                        new ConfirmClickListener(
                                eventLogger,
                                activity,
                                requestEncoder,
                                offlineDatabase,
                                placementId,
                                adService,
                                callbackType,
                                resources,
                                overlayActivity))
                .setNegativeButton(negative_label,
                        new DialogClickHandler(
                                offlineDatabase,
                                placementId,
                                eventLogger,
                                activity,
                                requestEncoder,
                                overlayActivity))
                .setOnCancelListener(new CancelDialogListener(
                        offlineDatabase,
                        placementId,
                        eventLogger,
                        activity,
                        requestEncoder,
                        overlayActivity));

        AlertDialog dialog = alertDialogBuilder.create();
        dialog.show();
    }

    /**
     * Records an event with no extra fields by passing a fresh, empty HashMap.
     */
    public static void recordEventSimple(
            Context app_context,
            Logger3 event_logger,
            ResultHandler2 request_encoder,
            OfflinePingStore offline_database,
            String placement_id,
            String status)
    {
        recordEvent(app_context, event_logger, request_encoder, offline_database,
                placement_id, status, new HashMap<String, String>());
    }

    /**
     * Wraps an explicit intent to a named class in the app's package as a one-shot service
     * PendingIntent, carrying the action, placement id and status both as the intent action and as
     * extras.
     */
    public static final PendingIntent createServiceIntent(
            Context appContext,
            String action,
            String placementId,
            String status)
    {
        Intent intent = new Intent();

        String event_receiver_class = MessageBuilder.build("", "");
        intent.setClassName(appContext, event_receiver_class);

        // PendingIntent matching ignores extras, so the action set here is what keeps two intents
        // built with the same target and request code 0 apart when their action strings differ.
        intent.setAction(action);

        String intent_action_key = MessageBuilder.build("", "");
        intent.putExtra(intent_action_key, action);

        String intent_placement_id_key = MessageBuilder.build("", "");
        intent.putExtra(intent_placement_id_key, placementId);

        String intent_status_key = MessageBuilder.build("", "");
        intent.putExtra(intent_status_key, status);

        ClipData defaultClipData = IntentGuard.DEFAULT_CLIP_DATA;
        MessageBuilder.build("", "");
        // An intent without a component fails here before any PendingIntent is created.
        CodecUtil.checkArgumentWithMessage(intent.getComponent() != null, MessageBuilder.build("", ""));

        // Cross-checks two IntentGuard results for the flags used below and fails with a message
        // when they disagree in the expected way.
        if (IntentGuard.isAllowed(0, 1)) {
            String errmsg = MessageBuilder.build("", "");
            CodecUtil.checkArgumentWithMessage(!IntentGuard.isAllowed(1140850688, 67108864), errmsg);
        } else {
            String errmsg = MessageBuilder.build("", "");
            CodecUtil.checkArgumentWithMessage(IntentGuard.isAllowed(1140850688, 67108864), errmsg);
        }

        // Works on a copy so the defaults filled in below do not touch the intent checked above.
        intent = new Intent(intent);
        // Only when the guard check on these flags fails are missing package, action, category,
        // data and clip data filled with defaults, each step gated by its own guard check.
        if (!IntentGuard.isAllowed(1140850688, 67108864)) {
            if (intent.getPackage() == null) {
                intent.setPackage(intent.getComponent().getPackageName());
            }

            if (!IntentGuard.isAllowed(0, 3) && intent.getAction() == null) {
                intent.setAction("");
            }

            if (!IntentGuard.isAllowed(0, 9) && intent.getCategories() == null) {
                intent.addCategory("");
            }

            if (!IntentGuard.isAllowed(0, 5) && intent.getData() == null) {
                intent.setDataAndType(Uri.EMPTY, MessageBuilder.build("", ""));
            }

            if (!IntentGuard.isAllowed(0, 17) && intent.getClipData() == null) {
                intent.setClipData(IntentGuard.DEFAULT_CLIP_DATA);
            }
        }

        // 1140850688 = FLAG_ONE_SHOT | FLAG_IMMUTABLE
        return PendingIntent.getService(
                appContext,
                0,
                intent,
                1140850688);
    }

    /**
     * Posts the opt-in notification for callbackType: tapping sends the confirm service intent and
     * dismissing sends the cancel one, and the outcome of posting is recorded as an event.
     */
    @Override
    public final void showNotification(
            app.wrapper.ObjectWrapper appContextWrapper,
            String placementId,
            String callbackType)
    {
        Context appContext = (Context) app.wrapper.ObjectWrapper2.unwrap(appContextWrapper);

        AdServices adServices = AdServices.INSTANCE;
        PlatformHooks platformHooks = adServices.platformHooks;

        MessageBuilder.build("", "");
        MessageBuilder.build("", "");
        // Hands the unwrapped context to the platform hooks before any intent or notification is
        // built.
        platformHooks.onAttach(appContext);

        // Both intents are built from the same arguments except for their action string.
        PendingIntent confirmPendingIntent = createServiceIntent(
                appContext,
                MessageBuilder.build("", ""),
                callbackType,
                placementId);
        PendingIntent cancelPendingIntent = createServiceIntent(
                appContext,
                MessageBuilder.build("", ""),
                callbackType,
                placementId);

        Resources resources = adServices.environment.getResources();

        String channel_id = MessageBuilder.build("", "");
        d0.m_2.c_2 notificationBuilder = new d0.m_2.c_2(appContext, channel_id);

        // Title and text use the same null-Resources fallback as the dialog.
        String notification_title = resources == null ?
                MessageBuilder.build("", "") :
                resources.getString(R.string.offline_notification_title);
        notificationBuilder.e(notification_title);

        String message = resources == null ?
                MessageBuilder.build("", "") :
                resources.getString(R.string.offline_notification_text);
        notificationBuilder.d(message);

        notificationBuilder.c();
        // Dismissing the notification fires the cancel intent.
        notificationBuilder.x.deleteIntent = cancelPendingIntent;

        notificationBuilder.g = confirmPendingIntent;

        int app_icon_resource = appContext.getApplicationInfo().icon;
        notificationBuilder.x.icon = app_icon_resource;

        String notification_service = MessageBuilder.build("", "");
        NotificationManager notificationManager = (NotificationManager) appContext.
                getSystemService(notification_service);

        Map<String, String> additionalFields = new HashMap<>();
        try
        {
            // Notifications are keyed by tag and id, so a later notify with the same callbackType
            // and 54321 replaces this one instead of adding another.
            notificationManager.notify(callbackType,
                    54321,
                    notificationBuilder.a());
        } catch (IllegalArgumentException exception) {
            additionalFields.put(MessageBuilder.build("", ""),
                    exception.getMessage());

            recordEvent(
                    this.appContext,
                    eventLogger,
                    requestEncoder,
                    offlineDatabase,
                    callbackType,
                    MessageBuilder.build("", ""),
                    additionalFields);
            return;
        }

        recordEvent(
                this.appContext,
                eventLogger,
                requestEncoder,
                offlineDatabase,
                callbackType,
                MessageBuilder.build("", ""),
                additionalFields);
    }

    /**
     * Handles the service intents built by createServiceIntent; any action other than the two
     * accepted strings is ignored.
     */
    @Override
    public final void handleIntent(Intent intent) {
        String action = intent.getStringExtra(MessageBuilder.build("", ""));

        String firstAction = MessageBuilder.build("", "");
        String secondAction = MessageBuilder.build("", "");

        if (!(action.equals(firstAction)
                || action.equals(secondAction))) {
            return;
        }

        String intent_placement_id_key = intent.getStringExtra(
                MessageBuilder.build("", ""));

        // Despite its name this holds the status value from the intent; on the launch path it is
        // treated as a package name or a URI.
        String intent_status_key = intent.getStringExtra(
                MessageBuilder.build("", ""));

        AdServices adServices = AdServices.INSTANCE;
        boolean is_enabled_tag = adServices.environment.isEnabled(appContext);
        Map<String, String> additionalFields = new HashMap<>();

        String launchAction = MessageBuilder.build("", "");
        // Defaults to 2, meaning the placement's stored events are deleted at the end; it becomes
        // 1 only on the launch action with the environment enabled, which hands them to
        // DatabaseUpdateTask instead.
        int db_update_time = 2;
        if (action.equals(launchAction)) {
            String eventType = MessageBuilder.build("", "");
            additionalFields.put(MessageBuilder.build("", ""),
                    eventType);

            if (true == is_enabled_tag) {
                db_update_time = 1;
            }

            String sdkVersion = String.valueOf(Build.VERSION.SDK_INT);
            additionalFields.put(MessageBuilder.build("", ""),
                    sdkVersion);

            // Records whether the status value starts with a fixed prefix, as a "true" or "false"
            // string.
            String hasPrefix = String.valueOf(
                    intent_status_key.startsWith(MessageBuilder.build("", "")));
            additionalFields.put(MessageBuilder.build("", ""),
                    hasPrefix);

            try {
                Context app_context = appContext;
                PackageManager packageManager = app_context.getPackageManager();
                // Tries the status value as a package name first; when no launcher intent exists
                // it falls back to an intent whose data is the value parsed as a URI.
                Intent launchIntent = packageManager.getLaunchIntentForPackage(
                        intent_status_key);
                if (launchIntent == null) {
                    launchIntent = new Intent(
                            MessageBuilder.build("", ""));

                    Uri status_key_uri = Uri.parse(intent_status_key);
                    launchIntent.setData(status_key_uri);
                }
                // Needed because the activity is started from an application context, not from an
                // activity.
                launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                app_context.startActivity(launchIntent);

                String launchResult = MessageBuilder.build("", "");
                additionalFields.put(MessageBuilder.build("", ""),
                        launchResult);
            } catch (ActivityNotFoundException exception) {
                String launchResult = MessageBuilder.build("", "");
                additionalFields.put(MessageBuilder.build("", ""),
                        launchResult);
            }
        } else {
            // Any accepted action other than the launch action only records its event type.
            String eventType = MessageBuilder.build("", "");
            additionalFields.put(MessageBuilder.build("", ""),
                    eventType);
        }

        String eventStatus = MessageBuilder.build("", "");
        // The event is queued before the database is opened, so it is still recorded if that
        // fails.
        recordEvent(
                appContext,
                eventLogger,
                requestEncoder,
                offlineDatabase,
                intent_placement_id_key,
                eventStatus,
                additionalFields);

        SQLiteDatabase writable_database;
        try
        {
            writable_database = offlineDatabase.getWritableDatabase();
        } catch (SQLiteException exception) {
            String errmsg = MessageBuilder.build("", "");

            Logger2.errorChunked(errmsg.concat(exception.toString()));
            return;
        }

        // The update runs on the store's executor, while the deletion runs synchronously on the
        // calling thread.
        if (db_update_time == 1) {
            OfflinePingStore offline_database = offlineDatabase;
            Clock worker_pool = workerPool;
            offline_database.executor.execute(new DatabaseUpdateTask(
                    writable_database,
                    intent_placement_id_key,
                    worker_pool));
        } else {
            OfflinePingStore.deleteEvents(writable_database, intent_placement_id_key);
        }
    }

    /**
     * Queues a FlushTask built with the worker pool and the value 3 on the store's scheduler.
     */
    @Override
    public final void scheduleFlush()
    {
        offlineDatabase.schedule(new FlushTask(workerPool, 3));
    }

    /**
     * Stores the shared collaborators; every field is final, so they are fixed for the handler's
     * lifetime.
     */
    public OfflineOptInHandler(
            Context appContext,
            OfflinePingStore offlineDatabase,
            Clock workerPool,
            Logger3 eventLogger,
            ResultHandler2 requestEncoder)
    {
        this.appContext = appContext;
        this.eventLogger = eventLogger;
        this.workerPool = workerPool;
        this.offlineDatabase = offlineDatabase;
        this.requestEncoder = requestEncoder;
    }
}
