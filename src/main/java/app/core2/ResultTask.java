package app.core2;

import android.content.Context;

/** Tells a lifecycle listener of StartupTaskScheduler that its component was destroyed; kind is the variant its maker asks for (4). */
public final class ResultTask implements Accepter {
    public final Context context;
    public final int kind;

    public ResultTask(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final void accept(Object listener) {
        ((LifecycleListener2) listener).onDestroy(this.context);
    }
}
