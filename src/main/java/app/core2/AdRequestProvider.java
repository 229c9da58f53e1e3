package app.core2;

import android.content.Context;

public final class AdRequestProvider implements SignalTask {
    public final Context context;
    public final DynamiteBridge config;
    public final TaskExecutor executor;

    public AdRequestProvider(DynamiteBridge config, TaskExecutor e, Context ctx) {
        this.config = config;
        this.executor = e;
        this.context = ctx;
    }

    @Override
    public final int getCode() {
        return 0x22;
    }

    @Override
    public final PendingResult load() {
        return this.executor.submitTask(new SignalsCallable(this));
    }
}
