/*
 * Step that, given a SQLiteDatabase, snapshots network, platform and dispatcher counters into an
 * EventProto along with the captured events, record and device format, then serializes the proto
 * and saves the bytes as a blob. Nothing is written when the tracker reports ready. Each counter
 * is read under its own lock, so the values do not form one atomic snapshot.
 */
package app.core2;

import android.content.ContentResolver;
import android.database.sqlite.SQLiteDatabase;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.Objects;

import ads.webview.AdServices;
import app.strings.StringTable;

public final class StatsWriteTask implements JsonWriter2 {

    public final BundleCallback callback;
    public final boolean enabled;
    public final ArrayList events;
    public final DeviceFormat settings;
    public final ResultRecord record;

    public StatsWriteTask(
            BundleCallback callback,
            boolean enabled,
            ArrayList events,
            DeviceFormat settings,
            ResultRecord record) {
        this.callback = callback;
        this.enabled = enabled;
        this.events = events;
        this.settings = settings;
        this.record = record;
    }

    @Override
    public final Object write(Object input) {
        BundleCallback owner = callback;
		boolean isEnabled = enabled;
		ArrayList eventList = events;
		DeviceFormat deviceFormat = settings;
		ResultRecord resultRecord = record;

        SQLiteDatabase db = (SQLiteDatabase) input;
        NetworkStateTracker tracker = owner.store;
        if (tracker.isReady()) {
            return null;
        }
        MessageBuilder eventBuilder = EventProto.newBuilder();

        // Every setter below is preceded by ensureMutable on the builder; a new field needs the
        // same pairing before it writes into instance.
        eventBuilder.ensureMutable();
        EventProto.addAllItems((EventProto) eventBuilder.instance, eventList);
        ContentResolver contentResolver = tracker.context.getContentResolver();
        boolean firstSettingOn =
                Settings.Global.getInt(contentResolver, StringTable.decode("", ""), 0) != 0;
        int network;
        if (firstSettingOn) {
            network = 2;
        } else {
            network = 1;
        }
        eventBuilder.ensureMutable();
        EventProto.setNetwork((EventProto) eventBuilder.instance, network);
        AdServices adServices = AdServices.INSTANCE;
        int platform = adServices.platformProvider.getPlatform(tracker.context, tracker.telephonyManager);
        eventBuilder.ensureMutable();
        EventProto.setPlatform((EventProto) eventBuilder.instance, platform);
        StatsState dispatcher = tracker.dispatcher;
        long l;
        int i;
        synchronized (dispatcher.lock) {
            l = dispatcher.latencyMs;
        }
        eventBuilder.ensureMutable();
        EventProto.setLatencyMs((EventProto) eventBuilder.instance, l);
        // The size read nests sizeLock inside the dispatcher's own monitor, unlike the latency and
        // count reads, which each take a single lock.
        synchronized (dispatcher) {
            synchronized(dispatcher.sizeLock) {
                l = dispatcher.sizeBytes;
            }
        }
        eventBuilder.ensureMutable();
        EventProto.setSizeBytes((EventProto) eventBuilder.instance, l);
        synchronized (dispatcher.countLock) {
            i = dispatcher.count;
        }
        eventBuilder.ensureMutable();
        EventProto.setCount((EventProto) eventBuilder.instance, i);
        eventBuilder.ensureMutable();
        EventProto.setRecord((EventProto) eventBuilder.instance, resultRecord);
        eventBuilder.ensureMutable();
        EventProto.setConfig((EventProto) eventBuilder.instance, deviceFormat);
        i = tracker.state;
        eventBuilder.ensureMutable();
        EventProto.setKind((EventProto) eventBuilder.instance, i);
        // Status is 2 when the task was created enabled and 1 otherwise.
        i = 1;
        if (isEnabled) {
            i = 2;
        }
        eventBuilder.ensureMutable();
        EventProto.setStatus((EventProto) eventBuilder.instance, i);
        // The elapsed time goes into the bytesSent field, and the wall-clock time goes into
        // durationMs.
        long elapsedMs = dispatcher.elapsedMs();
        eventBuilder.ensureMutable();
        EventProto.setBytesSent((EventProto) eventBuilder.instance, elapsedMs);

        Objects.requireNonNull(adServices.clock);
        long currentTimeMillis = System.currentTimeMillis();
        eventBuilder.ensureMutable();
        EventProto.setDurationMs((EventProto) eventBuilder.instance, currentTimeMillis);
        boolean secondSettingOn =
                Settings.Global.getInt(
                        tracker.context.getContentResolver(), StringTable.decode("", ""), 0)
                        != 0;
        int state;
        if (secondSettingOn) {
            state = 2;
        } else {
            state = 1;
        }

        eventBuilder.ensureMutable();
        EventProto.setState((EventProto) eventBuilder.instance, state);

        EventProto builtEventProto = (EventProto) eventBuilder.build();
        byte[] data = builtEventProto.toByteArray();
        // The schema step runs before the blob is saved, with the enabled flag passed through.
        StoreQueries.migrateSchema(db, isEnabled, true);
        // elapsedMs is read a second time here, so the value passed to saveBlob may be later than
        // the one put into the proto.
        StoreQueries.saveBlob(db, owner.store.dispatcher.elapsedMs(), data);

        return null;
    }
}
