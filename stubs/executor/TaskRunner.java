// Stand-in for the AndroidX arch-core task executor (androidx.arch.core.executor.ArchTaskExecutor, an AAR) under
// the name SettableLiveData calls it: runs a task on the main thread.
package executor;

import android.os.Handler;
import android.os.Looper;

public class TaskRunner {
    private static volatile TaskRunner instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static TaskRunner getInstance() {
        if (instance == null) {
            synchronized (TaskRunner.class) {
                if (instance == null) {
                    instance = new TaskRunner();
                }
            }
        }
        return instance;
    }

    public void postToMainThread(Runnable runnable) {
        mainHandler.post(runnable);
    }
}
