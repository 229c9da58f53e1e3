/*
 * Accessors for the clock, executor, Android context, logger and scheduler shared by measurement
 * components.
 */
package app.measurement;

import android.content.Context;

import app.time.Clock;
import app.util2.MiscUtils;

public interface AppComponents {
    Clock getClock();

    MiscUtils getExecutor();

    Context getContext();

    Logger2 getLogger();

    TaskExecutor getScheduler();
}
