/*
 * Base for SQLite table wrappers, where subclasses supply the column definitions and the
 * record-to-row mapping. createTable turns them into one statement, wrapping the table name and
 * each "name definition" pair in decoded fragments. insert converts a record through toValues
 * before writing it, and both methods catch and log failures instead of throwing.
 */
package com.ralnevan.insight.db.table;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.ralnevan.insight.Logger2;
import com.ralnevan.insight.util2.DebugLogger;

import java.util.HashMap;
import java.util.Iterator;

import strings.StringDecoder;

/**
 * 基本表格结构
 */
public abstract class BaseTable<T> {

    public final String prefix = StringDecoder.decode("", "");
    public final String tableName;

    public BaseTable(String tableName){
        this.tableName = tableName;
    }

    public void createTable(SQLiteDatabase db){
        try {
            StringBuilder builder = new StringBuilder();
            // The statement is a decoded head, the table name and a decoded fragment, then each
            // column as "name definition" followed by a decoded separator. Only one trailing
            // character is trimmed before the closing fragment is added.
            builder.append(StringDecoder.decode("", "")).append(tableName).append(StringDecoder.decode("", ""));
            HashMap<String,String> map = getColumns();
            // When getColumns returns null, no SQL runs and no table is created.
            if(map != null){
                // HashMap iteration order is unspecified, so the column order in the created table
                // follows hash order rather than the order the subclass added them.
                Iterator<String> iter = map.keySet().iterator();
                while (iter.hasNext()){
                    String key = iter.next();
                    builder.append(key).append(" ").append(map.get(key)).append(StringDecoder.decode("", ""));
                }
                // drop the trailing separator after the last column
                builder.delete(builder.length() - 1, builder.length());
                builder.append(StringDecoder.decode("", ""));
                db.execSQL(builder.toString());
            }
        }catch (Throwable e){
            Logger2.getInstance().report(StringDecoder.decode("", ""),e);
        }
    }

    /**
     * 返回表的所有字段

     * @return key为对应列名，value为对应属性及修饰内容，若未指定value值则可用""作为默认值
     */
    public abstract HashMap<String,String> getColumns();

    public abstract ContentValues toValues(T data);

    /**
     * A null database or record is skipped silently. SQLiteDatabase.insert signals a failed insert
     * by returning -1 rather than throwing, and that result is not checked here.
     */
    public void insert(SQLiteDatabase db,T data){
        if(db == null || data == null) return;
        try{
            db.insert(tableName,null,toValues(data));
        }catch (Throwable t){
            DebugLogger.logWarnException(t);
        }
    }


}
