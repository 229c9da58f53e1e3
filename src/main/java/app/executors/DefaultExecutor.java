package app.executors;

import com.github.shadowsocks.database.DispatchTask;

import java.util.concurrent.Executor;

import coroutines.ConsentSettings;
import coroutines.ServiceStats;

public final class DefaultExecutor implements Executor {

    public static final DefaultExecutor INSTANCE = new DefaultExecutor();

    @Override
    public final void execute(Runnable runnable) {
        ConsentSettings.launch(ServiceStats.INSTANCE, null, new DispatchTask(runnable, null), 3);
    }
}
