package app.executors;

import com.github.shadowsocks.database.RunnableTask;

import java.util.concurrent.Executor;

import coroutines.ConsentSettings;
import coroutines.ServiceStats;

public final class IoExecutor implements Executor {

    public static final IoExecutor INSTANCE = new IoExecutor();

    @Override
    public final void execute(Runnable runnable) {
        ConsentSettings.launch(ServiceStats.INSTANCE, null, new RunnableTask(runnable, null), 3);
    }
}
