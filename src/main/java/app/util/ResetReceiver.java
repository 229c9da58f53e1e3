/*
 * Broadcast receiver that turns network debug logging off. It clears both DebugNetworkLogger flags
 * and logs a warning while holding their shared lock, then calls DebugLoggingUpdater.reset with
 * the received context.
 */
package app.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.core2.DebugNetworkLogger;
import app.core2.Logger2;
import app.text.DaoBuilder;

public final class ResetReceiver extends BroadcastReceiver
{

    @Override
    public final void onReceive(Context context, Intent intent)
    {
        // Holding the lock ensures that code synchronizing on it never sees one flag cleared and
        // the other still set.
        synchronized(DebugNetworkLogger.lock)
        {
            DebugNetworkLogger.loggingEnabled = false;
            DebugNetworkLogger.debugMode = false;
            Logger2.warnChunked(DaoBuilder.LogSql("", ""));
        }
        DebugLoggingUpdater.reset(context);

    }

    public ResetReceiver()
    {
    }
}
