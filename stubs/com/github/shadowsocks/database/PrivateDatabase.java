// Stand-in for com.github.shadowsocks.database.PrivateDatabase (the shadowsocks library's Room database): the
// server profiles in a SQLite database of the app's own, and the id of the active profile. m.a() is its profile
// DAO: b insert, c next list order, d all in list order, e update, f delete all, g one by id.
package com.github.shadowsocks.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public final class PrivateDatabase extends SQLiteOpenHelper {
    public static final Companion m = new Companion();

    private PrivateDatabase(Context context) {
        super(context, "profile.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The Profile table keeps only the columns the app reads and writes. The library's Profile
        // table also holds the server's port, password, cipher and other connection settings.
        db.execSQL("CREATE TABLE Profile (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, host TEXT NOT NULL,"
                + " userOrder INTEGER NOT NULL, udpFallback INTEGER, ping INTEGER NOT NULL, pType INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE KeyValuePair (key TEXT PRIMARY KEY, value TEXT)");
    }

    /**
     * The schema stays at version 1, and an upgrade does nothing to stored rows in this stub. The
     * library's Room database instead carries its data across versions through its migrations.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public static final class Companion {
        private PrivateDatabase instance;
        private final ProfileDao dao = new ProfileDao();

        private Companion() {
        }

        synchronized SQLiteDatabase db() {
            if (instance == null) {
                instance = new PrivateDatabase(r5.c_2.app());
            }
            return instance.getWritableDatabase();
        }

        public ProfileDao a() {
            return dao;
        }

        /** The stored value of key, or null. */
        public String get(String key) {
            try (Cursor c = db().rawQuery("SELECT value FROM KeyValuePair WHERE key = ?", new String[]{key})) {
                return c.moveToFirst() ? c.getString(0) : null;
            }
        }

        public void put(String key, String value) {
            ContentValues values = new ContentValues();
            values.put("key", key);
            values.put("value", value);
            db().insertWithOnConflict("KeyValuePair", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }
    }

    public static final class ProfileDao {
        private ProfileDao() {
        }

        private static ContentValues values(Profile p) {
            ContentValues v = new ContentValues();
            v.put("name", p.name);
            v.put("host", p.host == null ? "" : p.host);
            v.put("userOrder", p.userOrder);
            v.put("udpFallback", p.udpFallback);
            v.put("ping", p.ping);
            v.put("pType", p.pType);
            return v;
        }

        private static List<Profile> read(Cursor c) {
            List<Profile> list = new ArrayList<>();
            while (c.moveToNext()) {
                Profile p = new Profile();
                p.id = c.getLong(0);
                p.name = c.getString(1);
                p.host = c.getString(2);
                p.userOrder = c.getLong(3);
                p.udpFallback = c.isNull(4) ? null : c.getLong(4);
                p.ping = c.getInt(5);
                p.pType = c.getInt(6);
                list.add(p);
            }
            c.close();
            return list;
        }

        /** Inserts the profile; its new id. */
        public long b(Profile profile) {
            return m.db().insertOrThrow("Profile", null, values(profile));
        }

        /** The list order after the last profile, or null when there is none. */
        public Long c() {
            try (Cursor c = m.db().rawQuery("SELECT MAX(userOrder) + 1 FROM Profile", null)) {
                return c.moveToFirst() && !c.isNull(0) ? c.getLong(0) : null;
            }
        }

        public List<Profile> d() {
            return read(m.db().rawQuery("SELECT id, name, host, userOrder, udpFallback, ping, pType FROM Profile"
                    + " ORDER BY userOrder", null));
        }

        /** Updates the stored profile; the number of rows changed. */
        public int e(Profile profile) {
            return m.db().update("Profile", values(profile), "id = ?", new String[]{String.valueOf(profile.id)});
        }

        public int f() {
            return m.db().delete("Profile", null, null);
        }

        public Profile g(long id) {
            List<Profile> list = read(m.db().rawQuery("SELECT id, name, host, userOrder, udpFallback, ping, pType"
                    + " FROM Profile WHERE id = ?", new String[]{String.valueOf(id)}));
            return list.isEmpty() ? null : list.get(0);
        }
    }
}
