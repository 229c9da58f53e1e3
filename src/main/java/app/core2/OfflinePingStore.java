package app.core2;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * The offline-ping database: ad event pings (PageEvent rows) kept while the user is offline or has not yet opted in,
 * marked ready per placement once the user agrees, and sent through the URL pinger when they are flushed.
 */
public final class OfflinePingStore extends SQLiteOpenHelper {
    static final String TABLE = "offline_pings";
    static final String TIME = "time";
    static final String PLACEMENT = "placement";
    static final String PAYLOAD = "payload";
    static final String LEVEL = "level";
    static final String READY = "ready";

    public final Context context;
    public final Executor executor;

    public OfflinePingStore(Context context, Executor executor) {
        super(context, TABLE + ".db", null, 1);
        this.context = context;
        this.executor = executor;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (" + TIME + " INTEGER, " + PLACEMENT + " TEXT, " + PAYLOAD + " TEXT, "
                + LEVEL + " INTEGER, " + READY + " INTEGER DEFAULT 0)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE);
        onCreate(db);
    }

    /** Runs one step over the writable database on the store's executor. */
    public void post(JsonWriter2 step) {
        executor.execute(() -> {
            try {
                step.write(getWritableDatabase());
            } catch (Exception e) {
                Logger2.errorWithThrowable(e.getMessage(), e);
            }
        });
    }

    public void schedule(JsonWriter2 step) {
        post(step);
    }

    public void enqueue(PageEvent event) {
        post(new CacheFileHolder(this, event));
    }

    /** Drops the pings kept for a placement (the user declined or the hand-over failed). */
    public void remove(String placement) {
        post(db -> {
            deleteEvents((SQLiteDatabase) db, placement);
            return null;
        });
    }

    /** Marks the pings kept for a placement as ready to send at the next flush. */
    public void track(String placement) {
        post(db -> {
            markReady((SQLiteDatabase) db, placement);
            return null;
        });
    }

    static void markReady(SQLiteDatabase db, String placement) {
        ContentValues values = new ContentValues();
        values.put(READY, Integer.valueOf(1));
        db.update(TABLE, values, PLACEMENT + " = ?", new String[] {placement});
    }

    public static void deleteEvents(SQLiteDatabase db, String placement) {
        db.delete(TABLE, PLACEMENT + " = ?", new String[] {placement});
    }

    /** Sends every ready ping through the pinger and drops it. */
    public static void sync(SQLiteDatabase db, Clock pinger) {
        List<String> payloads = new ArrayList<>();
        try (Cursor cursor = db.query(TABLE, new String[] {PAYLOAD}, READY + " = ?", new String[] {"1"}, null, null,
                TIME)) {
            while (cursor.moveToNext()) {
                payloads.add(cursor.getString(0));
            }
        } catch (SQLiteException e) {
            Logger2.errorWithThrowable(e.getMessage(), e);
            return;
        }
        for (String payload : payloads) {
            pinger.send(payload);
        }
        db.delete(TABLE, READY + " = ?", new String[] {"1"});
    }
}
