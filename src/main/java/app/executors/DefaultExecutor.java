package app.executors;

import com.github.shadowsocks.database.DispatchTask;

import java.util.concurrent.Executor;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

/**
 * An Executor that launches each runnable as a new coroutine in GlobalScope, wrapped in a
 * DispatchTask, with no extra context and default start. execute returns once the coroutine is
 * launched, not when the runnable finishes.
 */
public final class DefaultExecutor implements Executor {

    public static final DefaultExecutor INSTANCE = new DefaultExecutor();

    @Override
    public final void execute(Runnable runnable) {
        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DispatchTask(runnable, null));
    }
}
