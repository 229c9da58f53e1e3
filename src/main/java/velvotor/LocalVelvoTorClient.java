/*
 * Keeps a locally generated identifier in private SharedPreferences as a fallback when Play
 * services can't supply one. getVelvoTorInfo runs VelvoTorTask on a single-thread executor, so ID
 * requests are handled one at a time. A separate scheduled thread runs VelvoTorResetTask daily to
 * clear stored entries once 390 days have passed since the stored time. VelvoTorManager shares one
 * instance per process through the static instance field.
 */
package velvotor;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.android.gms.appset.AppSetIdClient;
import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import text.StringDecoder;

public final class LocalVelvoTorClient implements AppSetIdClient {
    /**
     * Process-wide shared instance, created under the class lock in VelvoTorManager.
     */
    public static LocalVelvoTorClient instance;
    public final Context context;
    public final ExecutorService executor;
    /**
     * This is always false when the constructor checks it, so the daily schedule starts once per
     * instance.
     */
    public boolean resetScheduled;

    public LocalVelvoTorClient(Context context) {
        this.resetScheduled = false;
        // The scheduler is kept only in a local variable, so nothing in this class can cancel the
        // daily task.
        final ScheduledExecutorService newSingleThreadScheduledExecutor = Executors.newSingleThreadScheduledExecutor();
        this.executor = Executors.newSingleThreadExecutor();
        this.context = context;
        if (!this.resetScheduled) {
            // checks for an expired ID once a day
            newSingleThreadScheduledExecutor.scheduleAtFixedRate(new VelvoTorResetTask(this),
                    0L, 86400L, TimeUnit.SECONDS);
            this.resetScheduled = true;
        }
    }

    public final long getExpirationTime() {
        // -1 marks that no time has been stored yet.
        long storedTime = getPreferences(this.context).getLong(StringDecoder.decode("", ""), -1);
        if (storedTime != -1) {
            // 390 days in milliseconds
            return storedTime + 33696000000L;
        }
        // With nothing stored, VelvoTorTask sees any current time as past -1 and generates a new
        // ID.
        return -1;
    }

    @Override
    public final Task<AppSetIdInfo> getVelvoTorInfo() {
        TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
        // The returned task completes on the executor thread once VelvoTorTask sets a result or an
        // exception.
        this.executor.execute(new VelvoTorTask(this, taskCompletionSource));
        return taskCompletionSource.getTask();
    }

    /**
     * Writes the current time with a synchronous commit. A failed commit is logged with the
     * package name and raised as ApiFailure, so callers can fail their task.
     */
    public static final void storeFetchTime(Context context) throws ApiFailure {
        SharedPreferences preferences = getPreferences(context);
        long currentTimeMillis = System.currentTimeMillis();
        boolean committed = preferences.edit().putLong(StringDecoder.decode
                ("", ""), currentTimeMillis).commit();
        if (!committed) {
            Log.e(StringDecoder.decode("", ""),
                    StringDecoder.decode("", "").concat(String.valueOf(context.getPackageName())));
            throw new ApiFailure(StringDecoder.decode("", ""));
        }
    }

    public static final SharedPreferences getPreferences(Context context) {
        String a = StringDecoder.decode
                ("", "");
        // MODE_PRIVATE keeps the preferences file private to this app.
        return context.getSharedPreferences(a, Context.MODE_PRIVATE);
    }

}
