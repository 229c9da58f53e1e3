package app.core2;

import android.content.Context;

/** Tells a lifecycle listener of StartupTaskScheduler that its component was created. */
public final class ConfigListenerTask implements Accepter {
    public final Context context;

    public ConfigListenerTask(Context context) {
        this.context = context;
    }

    @Override
    public final void accept(Object listener) {
        ((LifecycleListener2) listener).onCreate(this.context);
    }
}
