package app.core2;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

/** Keeps the device's current network type, fed by a NetworkTypeReceiver that it registers at run time. */
public final class TaskJob {
    public final Object lock = new Object();
    public int networkType;

    public TaskJob(Context context) {
        MediaUtil.registerReceiver(context.getApplicationContext(), new NetworkTypeReceiver(this),
                new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public static void notifyNetworkType(TaskJob job, int networkType) {
        synchronized (job.lock) {
            job.networkType = networkType;
        }
    }

    public final int getCode() {
        synchronized (lock) {
            return networkType;
        }
    }
}
