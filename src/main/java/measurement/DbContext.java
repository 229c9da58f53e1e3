package measurement;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import checks.ArgumentChecks;
import codec.StringDecoder;
import core2.UploadResultHandler;
import expr.EventData;
import expr.EventDataBuilder;
import app.expr.EventProto;
import app.expr.RecordBuilder;
import app.expr.SharedSource;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.zip.GZIPInputStream;

public final class DbContext implements AppComponents {

    public SessionState sessionState;

    public String appId;

    public MeasurementDatabase database;

    public ConsentStore consentStore;

    public AudienceFilter audienceFilter;

    public SessionHelper sessionHelper;

    public EventStoreHelper configManager;

    public long lastTimestamp;

    public boolean dirty;

    /**
     * Set while an upload pass is running.
     */
    public boolean closed;

    /**
     * Row ids of the batch that is currently being uploaded.
     */
    public ArrayList pendingBatches;

    public boolean initialized = false;

    public final AppContext2 appContext;

    public long lastEventId;

    public final DeviceStoreHelper appConfig;

    public final ProtoParser settings;

    public final StateStoreHelper clock;

    public final AppConfigStore configStore;

    public final HashMap configCache;

    public final void uploadQueuedEvents() {
        getScheduler().checkOnWorkerThread();
        requireReady();
        closed = true;
        try {
            Boolean useService = appContext.getServiceSettings().shouldUseService();
            if (useService == null) {
                getLogger().warn().log(StringDecoder.decode("", ""));
                return;
            }
            if (useService) {
                getLogger().error().log(StringDecoder.decode("", ""));
                return;
            }
            if (lastTimestamp > 0L) {
                scheduleUpload();
                return;
            }
            getScheduler().checkOnWorkerThread();
            if (pendingBatches != null) {
                getLogger().verbose().log(StringDecoder.decode("", ""));
                return;
            }
            requireInitialized(clock);
            if (!clock.isConnected()) {
                getLogger().verbose().log(StringDecoder.decode("", ""));
                scheduleUpload();
                return;
            }
            long now = getClock().currentTimeMillis();
            int cleanupPasses = getConfig().getInt(null, ConfigKeys2.MAX_CLEANUP_PASSES);
            getConfig();
            long cutoff = now - MeasurementConfig.getMaxEventAgeMillis();
            for (int i = 0; i < cleanupPasses && uploadBatch(cutoff); i++) {
            }
            long referenceTime = configManager.referenceTime.get();
            if (referenceTime != 0L) {
                getLogger().debug().log(StringDecoder.decode("", ""), Math.abs(now - referenceTime));
            }
            requireInitialized(database);
            String nextAppId = database.getNextAppIdToUpload();
            if (TextUtils.isEmpty(nextAppId)) {
                // Nothing queued: look for an app whose stored data is older than the cutoff.
                lastEventId = -1L;
                requireInitialized(database);
                getConfig();
                long staleCutoff = now - MeasurementConfig.getMaxEventAgeMillis();
                database.checkOnWorkerThread();
                database.checkInitialized();
                String staleAppId = null;
                Cursor cursor = null;
                try {
                    SQLiteDatabase sqliteDatabase = database.getDatabase();
                    String[] selectionArgs = {String.valueOf(staleCutoff)};
                    cursor = sqliteDatabase.rawQuery(StringDecoder.decode("", ""), selectionArgs);
                    if (!cursor.moveToFirst()) {
                        database.context.getLogger().verbose().log(StringDecoder.decode("", ""));
                    } else {
                        staleAppId = cursor.getString(0);
                    }
                } catch (SQLiteException e) {
                    database.context.getLogger().error().log(StringDecoder.decode("", ""), e);
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
                if (!TextUtils.isEmpty(staleAppId)) {
                    requireInitialized(database);
                    AppSessionRecord record = database.getAppRecord(staleAppId);
                    if (record != null) {
                        fetchRemote(record);
                    }
                }
                return;
            }

            if (lastEventId == -1L) {
                requireInitialized(database);
                long lastRowId = -1L;
                Cursor cursor = null;
                try {
                    cursor = database.getDatabase().rawQuery(StringDecoder.decode("", ""), null);
                    if (cursor.moveToFirst()) {
                        lastRowId = cursor.getLong(0);
                    }
                } catch (SQLiteException e) {
                    database.context.getLogger().error().log(StringDecoder.decode("", ""), e);
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
                lastEventId = lastRowId;
            }

            int maxBundles = getConfig().getInt(nextAppId, ConfigKeys2.MAX_BUNDLES_PER_UPLOAD);
            int maxBytes = Math.max(0, getConfig().getInt(nextAppId, ConfigKeys2.MAX_UPLOAD_BYTES));
            requireInitialized(database);
            database.checkOnWorkerThread();
            database.checkInitialized();
            ArgumentChecks.checkArgument(maxBundles > 0);
            ArgumentChecks.checkArgument(maxBytes > 0);
            ArgumentChecks.checkNotEmpty(nextAppId);

            // Read the queued bundles of this app until the row or byte limit is reached.
            List batch;
            Cursor cursor = null;
            try {
                SQLiteDatabase sqliteDatabase = database.getDatabase();
                String[] columns = {StringDecoder.decode("", ""),
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", "")};
                String[] selectionArgs = {nextAppId};
                cursor = sqliteDatabase.query(StringDecoder.decode("", ""), columns,
                        StringDecoder.decode("", ""), selectionArgs, null, null,
                        StringDecoder.decode("", ""), String.valueOf(maxBundles));
                if (!cursor.moveToFirst()) {
                    batch = Collections.emptyList();
                } else {
                    ArrayList rows = new ArrayList<>();
                    int totalBytes = 0;
                    do {
                        long rowId = cursor.getLong(0);
                        try {
                            byte[] blob = cursor.getBlob(1);
                            ProtoParser parser = database.service.settings;
                            requireInitialized(parser);
                            byte[] data;
                            try {
                                ByteArrayInputStream input = new ByteArrayInputStream(blob);
                                GZIPInputStream gzipInput = new GZIPInputStream(input);
                                ByteArrayOutputStream output = new ByteArrayOutputStream();
                                byte[] buffer = new byte[1024];
                                while (true) {
                                    int read = gzipInput.read(buffer);
                                    if (read <= 0) {
                                        break;
                                    }
                                    output.write(buffer, 0, read);
                                }
                                gzipInput.close();
                                input.close();
                                data = output.toByteArray();
                            } catch (IOException e) {
                                parser.context.getLogger().error().log(StringDecoder.decode("", ""), e);
                                throw e;
                            }
                            if (!rows.isEmpty() && data.length + totalBytes > maxBytes) {
                                break;
                            }
                            RecordBuilder builder;
                            try {
                                builder = (RecordBuilder) ProtoParser.mergeFrom(EventProto.newBuilder(), data);
                            } catch (IOException e) {
                                database.context.getLogger().error().log(StringDecoder.decode("", ""),
                                        MeasurementLogger.formatAppId(nextAppId), e);
                                continue;
                            }
                            if (!cursor.isNull(2)) {
                                builder.setRetryCount(cursor.getInt(2));
                            }
                            totalBytes += data.length;
                            rows.add(Pair.create((EventProto) builder.build(), Long.valueOf(rowId)));
                        } catch (IOException e) {
                            database.context.getLogger().error().log(StringDecoder.decode("", ""),
                                    MeasurementLogger.formatAppId(nextAppId), e);
                        }
                    } while (cursor.moveToNext() && totalBytes <= maxBytes);
                    batch = rows;
                }
            } catch (SQLiteException e) {
                database.context.getLogger().error().log(StringDecoder.decode("", ""),
                        MeasurementLogger.formatAppId(nextAppId), e);
                batch = Collections.emptyList();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }

            if (!batch.isEmpty()) {
                // Only bundles sharing the first non-empty group key go into one upload.
                if (getConsentSettings(nextAppId).isGranted(ConsentType.AD_STORAGE)) {
                    String groupKey = null;
                    Iterator iterator = batch.iterator();
                    while (iterator.hasNext()) {
                        EventProto event = (EventProto) ((Pair) iterator.next()).first;
                        if (!event.getGroupKey().isEmpty()) {
                            groupKey = event.getGroupKey();
                            break;
                        }
                    }
                    if (groupKey != null) {
                        for (int i = 0; i < batch.size(); i++) {
                            EventProto event = (EventProto) ((Pair) batch.get(i)).first;
                            if (!event.getGroupKey().isEmpty() && !event.getGroupKey().equals(groupKey)) {
                                batch = batch.subList(0, i);
                                break;
                            }
                        }
                    }
                }

                EventDataBuilder dataBuilder = EventData.newBuilder();
                int size = batch.size();
                ArrayList rowIds = new ArrayList<>(batch.size());
                boolean keepIdentifier = getConfig().isAppFlagEnabled(nextAppId)
                        && getConsentSettings(nextAppId).isGranted(ConsentType.AD_STORAGE);
                boolean adStorageGranted = getConsentSettings(nextAppId).isGranted(ConsentType.AD_STORAGE);
                boolean analyticsStorageGranted = getConsentSettings(nextAppId).isGranted(ConsentType.ANALYTICS_STORAGE);
                SharedSource.ensureLoaded();
                boolean eventGroupingEnabled = getConfig().getBoolean(null, ConfigKeys2.EVENT_GROUPING_ENABLED)
                        && getConfig().getBoolean(nextAppId, ConfigKeys2.APP_EVENT_GROUPING_ENABLED);

                for (int i = 0; i < size; i++) {
                    RecordBuilder builder = (RecordBuilder) ((EventProto) ((Pair) batch.get(i)).first).toBuilder();
                    rowIds.add((Long) ((Pair) batch.get(i)).second);
                    getConfig().refresh();
                    builder.clearUploadTimestamp();
                    builder.setUploadTimestamp(now);
                    builder.applyClientDefaults();
                    if (!keepIdentifier) {
                        builder.clearAdvertisingId();
                    }
                    if (!adStorageGranted) {
                        builder.clearAdFields();
                        builder.clearDeviceFields();
                    }
                    if (!analyticsStorageGranted) {
                        builder.clearAnalyticsFields();
                    }
                    applyAppFlags(nextAppId, builder);
                    if (!eventGroupingEnabled) {
                        builder.clearEventGroupIds();
                    }
                    if (getConfig().getBoolean(nextAppId, ConfigKeys2.BUNDLE_HASH_ENABLED)) {
                        byte[] bytes = ((EventProto) builder.build()).toByteArray();
                        requireInitialized(settings);
                        builder.setBundleHash(settings.computeHash(bytes));
                    }
                    dataBuilder.addBundle(builder);
                }

                String debugString;
                if (Log.isLoggable(getLogger().getLogTag(), 2)) {
                    requireInitialized(settings);
                    debugString = settings.toDebugString((EventData) dataBuilder.build());
                } else {
                    debugString = null;
                }
                requireInitialized(settings);
                byte[] payload = ((EventData) dataBuilder.build()).toByteArray();

                AppConfigStore store = appConfig.service.configStore;
                requireInitialized(store);
                String hostPrefix = store.getUploadHostPrefix(nextAppId);
                String uploadUrl;
                if (!TextUtils.isEmpty(hostPrefix)) {
                    Uri uri = Uri.parse((String) ConfigKeys2.UPLOAD_URL.get(null));
                    Uri.Builder uriBuilder = uri.buildUpon();
                    String authority = uri.getAuthority();
                    uriBuilder.authority(hostPrefix + StringDecoder.decode("", "") + authority);
                    uploadUrl = uriBuilder.build().toString();
                } else {
                    uploadUrl = (String) ConfigKeys2.UPLOAD_URL.get(null);
                }

                try {
                    URL url = new URL(uploadUrl);
                    ArgumentChecks.checkArgument(!rowIds.isEmpty());
                    if (pendingBatches != null) {
                        getLogger().error().log(StringDecoder.decode("", ""));
                    } else {
                        pendingBatches = new ArrayList<>(rowIds);
                    }
                    configManager.uploadAttemptTime.set(now);
                    String firstAppId = StringDecoder.decode("", "");
                    if (size > 0) {
                        firstAppId = dataBuilder.firstBundle().getIdentifier();
                    }
                    getLogger().verbose().log(StringDecoder.decode("", ""), firstAppId, payload.length, debugString);
                    dirty = true;
                    requireInitialized(clock);
                    UploadResultHandler handler = new UploadResultHandler(this, nextAppId);
                    clock.checkOnWorkerThread();
                    clock.checkInitialized();
                    clock.context.getScheduler().post(new UploadTask2(clock, nextAppId, url, payload, null, handler));
                } catch (MalformedURLException e) {
                    getLogger().error().log(StringDecoder.decode("", ""),
                            MeasurementLogger.formatAppId(nextAppId), uploadUrl);
                }
            }
        } finally {
            closed = false;
            runDeferredTasks();
        }
    }
}
