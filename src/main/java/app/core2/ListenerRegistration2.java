package app.core2;

import android.content.Context;

/** Tells a lifecycle listener of StartupTaskScheduler that its component paused; kind is the variant its maker asks for (2). */
public final class ListenerRegistration2 implements Accepter {
    public final Context context;
    public final int kind;

    public ListenerRegistration2(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final void accept(Object listener) {
        ((LifecycleListener2) listener).onPause(this.context);
    }
}
