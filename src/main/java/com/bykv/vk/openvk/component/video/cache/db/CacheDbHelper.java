/*
 * Opens the cache database at schema version 3. Upgrades branch on the old version: version 1 runs
 * two statements, version 2 runs one, and any other version runs one statement and then rebuilds
 * through onCreate.
 */
package com.bykv.vk.openvk.component.video.cache.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class CacheDbHelper extends SQLiteOpenHelper {


    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(ic.a_2.a("", ""));
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (oldVersion == 1) {
            db.execSQL(ic.a_2.a("", ""));
            db.execSQL(ic.a_2.a("", ""));
        } else if (oldVersion == 2) {
            db.execSQL(ic.a_2.a("", ""));
        } else {
            db.execSQL(ic.a_2.a("", ""));
            this.onCreate(db);
        }
    }

    public CacheDbHelper(Context context) {
        super(context, ic.a_2.a("", ""), null, 3);
    }
}
