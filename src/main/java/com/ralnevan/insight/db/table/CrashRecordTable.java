/*
 * Stores crash records as rows holding a key and a time, skips keys that are already present, and
 * trims the table after each new row. insert first asks hasRecord whether a row with the same key
 * exists. It then delegates to BaseTable.insert and runs a decoded delete statement with the limit
 * 500. getColumns and toValues give the schema and row mapping that BaseTable uses for createTable
 * and insert.
 */
package com.ralnevan.insight.db.table;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.ralnevan.insight.db.model.CrashRecord;
import com.ralnevan.insight.util2.DebugLogger;
import com.applovin.exoplayer2.v0_2;

import java.util.HashMap;

import strings.StringDecoder;

public class CrashRecordTable extends BaseTable<CrashRecord> {

    public CrashRecordTable() {
            // The table name comes from a decoded string, and DatabaseHelper creates the table
            // through this class when the database is first built.
            super(StringDecoder.decode("", ""));
    }

    @Override
    public HashMap<String,String> getColumns(){
        HashMap<String,String> map = new HashMap<>();
        map.put(v0_2.a("", "", map,
                        v0_2.a("", "", map,
                                v0_2.a("", "", map, StringDecoder.decode("", ""),
                                        "", ""), "", ""), "",
                        ""),
                StringDecoder.decode("", ""));
        return map;
    }

    @Override
    public ContentValues toValues(CrashRecord record){
        // Each row carries two values, record.key and record.time, each under its own decoded
        // column name.
        ContentValues values = new ContentValues();
        values.put(StringDecoder.decode("", ""),record.key);
        values.put(StringDecoder.decode("", ""),record.time);
        return values;
    }

    @Override
    public void insert(SQLiteDatabase db,CrashRecord record){
        // A null db is not checked here. hasRecord returns false for it and BaseTable.insert then
        // skips it, while the trimming execSQL throws, and that exception is caught and logged
        // below.
        if(record == null)return;

        // Records whose key is already stored are dropped before inserting. An empty key passes
        // this check, because hasRecord returns false for it.
        if(hasRecord(db,record.key)){
            return;
        }
        super.insert(db,record);

        try {
            // keep the table bounded to the newest 500 rows
            String sql = StringDecoder.decode("", "") + tableName +
                    StringDecoder.decode("", "") + StringDecoder.decode("", "") +
                    StringDecoder.decode("", "") + StringDecoder.decode("", "") +
                    StringDecoder.decode("", "") + tableName +
                    StringDecoder.decode("", "") + StringDecoder.decode("", "") +
                    StringDecoder.decode("", "") + "500" + StringDecoder.decode("", "");
            // Trimming runs after every non-duplicate insert, including an insert that failed
            // quietly inside BaseTable.insert.
            db.execSQL(sql);
        }catch (Exception e){
            DebugLogger.logWarnException(e);
        }
    }

    /**
     * Counts the rows that match a decoded selection with key bound as its only argument. Any
     * query error leaves count at 0 and returns false, so a failed lookup lets a duplicate
     * through.
     */
    public boolean hasRecord(SQLiteDatabase db,String key){
        if(db == null || TextUtils.isEmpty(key))return false;
        int count = 0;
        try {
            Cursor cursor = db.query(tableName,null,
                    StringDecoder.decode("", ""),new String[]{key},null,null,null);
            count = cursor.getCount();
            cursor.close();
        }catch (Throwable t){
            DebugLogger.logWarnException(t);
        }
        return count > 0;
    }
}
