/*
 * Passes the given set to ListenerRegistry3 and offers three methods. Each wraps a Context in a
 * new task object, either a ConfigListenerTask, a ListenerRegistration2 built with 2, or a
 * ResultTask built with 4, and hands it to dispatchEvent.
 */
package app.core2;

import android.content.Context;

import java.util.Set;

public final class StartupTaskScheduler extends ListenerRegistry3 {
    public StartupTaskScheduler(Set set) {
        super(set);
    }

    public final void addLoadTask(Context context) {
        dispatchEvent(new ConfigListenerTask(context));
    }

    public final void addInitTask(Context context) {
        dispatchEvent(new ListenerRegistration2(context, 2));
    }

    public final void addSyncTask(Context context) {
        dispatchEvent(new ResultTask(context, 4));
    }
}
