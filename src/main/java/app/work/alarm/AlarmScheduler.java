package app.work.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.work.impl.WorkDatabase;

import workstore.SystemIdInfo;

import workids.IdGenerator;

import worklog.Logger2;

import workrunner.WorkLauncher;

import workstore.WorkSpecDao;

import strings.StringDecoder;

/**
 * Sets and cancels the exact alarms that wake the alarm service for a scheduled work item.
 */
public final class AlarmScheduler {

    public static final String TAG = Logger2.createTag(StringDecoder.decode("", ""));

    public static void cancelAlarm(Context context, String scheduleName, int alarmId) {
        AlarmManager am = (AlarmManager) context.getSystemService(StringDecoder.decode("", ""));
        Intent intent = androidx.work.impl.background.systemalarm.a_2.b(context, scheduleName);
        PendingIntent pi = PendingIntent.getService(context, alarmId, intent, PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
        if (pi != null && am != null) {
            Logger2.get().log(TAG, String.format(StringDecoder.decode("", ""), scheduleName, Integer.valueOf(alarmId)));
            am.cancel(pi);
        }
    }

    public static void scheduleWork(Context context, WorkLauncher workLauncher, String scheduleName, long triggerAtMillis) {
        int alarmId;
        WorkDatabase workDatabase = workLauncher.database;
        Object obj = workDatabase.w();
        SystemIdInfo src = ((WorkSpecDao) obj).getWorkSpec(scheduleName);
        if (src != null) {
            cancelAlarm(context, scheduleName, src.systemId);
            setExactAlarm(context, scheduleName, src.systemId, triggerAtMillis);
        } else {
            IdGenerator idGenerator = new IdGenerator(workDatabase);
            synchronized (IdGenerator.class) {
                alarmId = idGenerator.nextId(IdGenerator.ALARM_ID_KEY);
            }
            ((WorkSpecDao) obj).insertWorkSpec(new SystemIdInfo(scheduleName, alarmId));
            setExactAlarm(context, scheduleName, alarmId, triggerAtMillis);
        }
    }

    public static void setExactAlarm(Context context, String scheduleName, int alarmId, long triggerAtMillis) {
        AlarmManager am = (AlarmManager)context.getSystemService(StringDecoder.decode("", ""));
        Intent intent = androidx.work.impl.background.systemalarm.a_2.b(context, scheduleName);
        PendingIntent pi = PendingIntent.getService(context, alarmId, intent, PendingIntent.FLAG_UPDATE_CURRENT | 201326592);
        if (am != null) {
            am.setExact(AlarmManager.RTC_WAKEUP, triggerAtMillis, pi);
        }
    }
}
