package app.executors;

import com.github.shadowsocks.database.RunnableTask;

import java.util.concurrent.Executor;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

/**
 * An Executor that launches each runnable as a new coroutine in GlobalScope, wrapped in a
 * RunnableTask, with no extra context and default start. execute returns once the coroutine is
 * launched, not when the runnable has run.
 */
public final class IoExecutor implements Executor {

    public static final IoExecutor INSTANCE = new IoExecutor();

    @Override
    public final void execute(Runnable runnable) {
        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RunnableTask(runnable, null));
    }
}
