/*
 * Works on an open SQLiteDatabase through a DatabaseUpdater. It either deletes the whole database
 * file, or reads stored counts, size and events, turns them into reports and then clears the
 * stored data. The STATS_REPORTING_ENABLED flag picks the report form. When set, it queues
 * ReportBuilder key-value reports on the updater: one summary plus one per event. Otherwise it
 * puts a DeviceInfo2 message into the FileLogger's ClientLog builder and enqueues a ProtoFlags
 * task. Both report paths apply the events through DatabaseUpdater.applyEvents before the shared
 * cleanup.
 */
package app.core2;

import android.database.sqlite.SQLiteDatabase;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import ads.webview.AppGlobals;

public final class StatsDbCallback implements JsonWriter2 {
    /**
     * Provides the context, settings, table name, report queue, FileLogger and config used below.
     */
    public final DatabaseUpdater manager;
    /**
     * When true, only the file deletion runs: no reports and no cleanup.
     */
    public final boolean dropDatabase;

    public StatsDbCallback(DatabaseUpdater databaseUpdater, boolean dropDatabase) {
        this.manager = databaseUpdater;
        this.dropDatabase = dropDatabase;
    }

    @Override
    public final Object write(Object obj) {
        String str;
        DatabaseUpdater databaseUpdater = this.manager;
        boolean drop = this.dropDatabase;
        // obj must be an SQLiteDatabase or the cast fails, although the drop path never uses it.
        SQLiteDatabase database = (SQLiteDatabase) obj;
        Objects.requireNonNull(databaseUpdater);
        if (drop) {
            // Deletes the file through the Context; the passed database handle is not closed here.
            databaseUpdater.context.deleteDatabase(StringTable.MessageBuilder.decode("", ""));
        } else {
            if (((Boolean) ShaderRepository.instance.flags.get(ConstantTable.STATS_REPORTING_ENABLED)).booleanValue()) {
                // Summary report: counts for kinds 0 and 1, the current time, the stored size and
                // the table name.
                ReportBuilder report = ReportBuilder.create(StringTable.MessageBuilder.decode("", ""));
                report.put(StringTable.MessageBuilder.decode("", ""), String.valueOf(StoreQueries.queryCount(database, 0)));
                report.put(StringTable.MessageBuilder.decode("", ""), String.valueOf(StoreQueries.queryCount(database, 1)));
                String key = StringTable.MessageBuilder.decode("", "");
                // Only checks that the clock exists; the time itself comes from
                // System.currentTimeMillis.
                Objects.requireNonNull(AppGlobals.AdServices.instance.clock);
                report.put(key, String.valueOf(System.currentTimeMillis()));
                report.put(StringTable.MessageBuilder.decode("", ""), String.valueOf(StoreQueries.querySize(database)));
                // When settings are restricted, reports carry an empty string in place of the
                // table name.
                if (databaseUpdater.settings.isRestricted()) {
                    str = "";
                } else {
                    str = databaseUpdater.tableName;
                }
                report.put(StringTable.MessageBuilder.decode("", ""), str);
                databaseUpdater.queue.add(report);
                // The loop below reads this same list after applyEvents has run.
                ArrayList events = StoreQueries.queryEvents(database);
                DatabaseUpdater.applyEvents(database, events);
                for (int i = 0; i < events.size(); i++) {
                    EventProto eventProto = (EventProto) events.get(i);
                    ReportBuilder eventReport = ReportBuilder.create(StringTable.MessageBuilder.decode("", ""));
                    if (databaseUpdater.settings.isRestricted()) {
                        str = "";
                    } else {
                        str = databaseUpdater.tableName;
                    }
                    eventReport.put(StringTable.MessageBuilder.decode("", ""), str);
                    DeviceFormat format = eventProto.getConfig();
                    // Mode is written minus one when present, so mode 3 becomes "2"; otherwise
                    // fixed fallback text is used.
                    String modeText = format.hasMode() ? String.valueOf(format.getMode() - 1) : StringTable.MessageBuilder.decode("", "");
                    List itemsList = eventProto.getItemsList();
                    String itemsText = new ListFormatter(itemsList).toString();
                    eventReport.put(StringTable.MessageBuilder.decode("", ""), String.valueOf(eventProto.getDurationMs()));
                    // Several integer fields are written minus one, so a stored 1 appears as "0".
                    eventReport.put(StringTable.MessageBuilder.decode("", ""), String.valueOf(eventProto.getKind() - 1));
                    eventReport.put(StringTable.MessageBuilder.decode("", ""), String.valueOf(eventProto.getLatencyMs()));
                    eventReport.put(StringTable.MessageBuilder.decode("", ""), String.valueOf(eventProto.getSizeBytes()));
                    eventReport.put(StringTable.MessageBuilder.decode("", ""), itemsText);
                    eventReport.put(StringTable.MessageBuilder.decode("", ""), modeText);
                    eventReport.put(StringTable.MessageBuilder.decode("", ""), String.valueOf(eventProto.getState() - 1));
                    eventReport.put(StringTable.MessageBuilder.decode("", ""), String.valueOf(eventProto.getNetwork() - 1));
                    eventReport.put(StringTable.MessageBuilder.decode("", ""), String.valueOf(eventProto.getPlatform() - 1));
                    eventReport.put(StringTable.MessageBuilder.decode("", ""), String.valueOf(eventProto.getCount()));
                    eventReport.put(StringTable.MessageBuilder.decode("", ""), String.valueOf(eventProto.getErrorCode() - 1));
                    // The unit is written as its value field, without the offset.
                    eventReport.put(StringTable.MessageBuilder.decode("", ""), String.valueOf(eventProto.getUnit().value));
                    // Status is added only when status and mode are both present and mode is 2; it
                    // is also written minus one.
                    if (format.hasStatus() && format.hasMode() && format.getMode() == 2) {
                        eventReport.put(StringTable.MessageBuilder.decode("", ""), String.valueOf(format.getStatus() - 1));
                    }
                    databaseUpdater.queue.add(eventReport);
                }
            } else {
                // Without the flag, the same data goes into a DeviceInfo2 message instead of
                // key-value reports.
                ArrayList events = StoreQueries.queryEvents(database);
                ProtoBuilder builder = DeviceInfo2.newBuilder();
                String packageName = databaseUpdater.context.getPackageName();
                builder.ensureOwnCopy();
                DeviceInfo2.setLocale((DeviceInfo2) builder.message, packageName);
                String model = Build.MODEL;
                builder.ensureOwnCopy();
                DeviceInfo2.setModelFromDevice((DeviceInfo2) builder.message);
                // The counts for kinds 0, 1 and 3 fill the width, height and cpuCount fields.
                int width = StoreQueries.queryCount(database, 0);
                builder.ensureOwnCopy();
                DeviceInfo2.setWidth((DeviceInfo2) builder.message, width);
                builder.ensureOwnCopy();
                DeviceInfo2.addAllItems((DeviceInfo2) builder.message, events);
                int height = StoreQueries.queryCount(database, 1);
                builder.ensureOwnCopy();
                DeviceInfo2.setHeight((DeviceInfo2) builder.message, height);
                int cpuCount = StoreQueries.queryCount(database, 3);
                builder.ensureOwnCopy();
                DeviceInfo2.setCpuCount((DeviceInfo2) builder.message, cpuCount);
                Objects.requireNonNull(AppGlobals.AdServices.instance.clock);
                long currentTimeMillis = System.currentTimeMillis();
                builder.ensureOwnCopy();
                DeviceInfo2.setTimestamp((DeviceInfo2) builder.message, currentTimeMillis);
                long size = StoreQueries.querySize(database);
                builder.ensureOwnCopy();
                DeviceInfo2.setMemory((DeviceInfo2) builder.message, size);
                // Built before applyEvents, so the message holds the events as they were read.
                DeviceInfo2 deviceInfo2 = (DeviceInfo2) builder.build();
                DatabaseUpdater.applyEvents(database, events);
                FileLogger fileLogger = databaseUpdater.db;
                // Runs under the FileLogger's lock and only while it is enabled. A
                // NullPointerException is reported and not rethrown, so the code below still runs.
                synchronized (fileLogger) {
                    if (fileLogger.enabled) {
                        try {
                            ProtoBuilder logBuilder = fileLogger.builder;
                            logBuilder.ensureOwnCopy();
                            ClientLog.setDeviceInfo((ClientLog) logBuilder.message, deviceInfo2);
                        } catch (NullPointerException e) {
                            AppGlobals.AdServices.instance.errorReporter.report(e, StringTable.MessageBuilder.decode("", ""));
                        }
                    }
                }
                ProtoBuilder flagsBuilder = ProtoFlags.newBuilder();
                int i2 = databaseUpdater.config.timeoutMs;
                flagsBuilder.ensureOwnCopy();
                ProtoFlags.setTimeoutMs((ProtoFlags) flagsBuilder.message, i2);
                int i3 = databaseUpdater.config.retryCount;
                flagsBuilder.ensureOwnCopy();
                ProtoFlags.setRetryCount((ProtoFlags) flagsBuilder.message, i3);
                int maxSize;
                // maxSize is 0 for the default config and 2 otherwise.
                if (true == databaseUpdater.config.isDefault) {
                    maxSize = 0;
                } else {
                    maxSize = 2;
                }
                flagsBuilder.ensureOwnCopy();
                ProtoFlags.setMaxSize((ProtoFlags) flagsBuilder.message, maxSize);
                ProtoFlags protoFlags = (ProtoFlags) flagsBuilder.build();
                // Enqueues the flags as a type 3 task, then logs code 10004.
                databaseUpdater.db.enqueue(new TaskDispatcher(protoFlags, 3));
                databaseUpdater.db.log(10004);
            }
            // Shared cleanup on both report paths: a null where clause deletes every row of the
            // table, and three keys are cleared.
            database.delete(StringTable.MessageBuilder.decode("", ""), null, null);
            StoreQueries.clearKey(database, StringTable.MessageBuilder.decode("", ""));
            StoreQueries.clearKey(database, StringTable.MessageBuilder.decode("", ""));
            StoreQueries.clearKey(database, StringTable.MessageBuilder.decode("", ""));
        }
        return null;
    }
}
