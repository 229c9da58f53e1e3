// Stand-in for the crash reporter's database model (its package is not in the first commit): a crash folder that
// could not be deleted after its upload, so it is not sent twice.
package com.ralnevan.insight.db.model;

public class CrashRecord {
    public String key;
    public long time;

    public static CrashRecord create(String key) {
        CrashRecord record = new CrashRecord();
        record.key = key;
        record.time = System.currentTimeMillis();
        return record;
    }
}
