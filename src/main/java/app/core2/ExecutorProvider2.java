/*
 * Supplies an executor and a separate task queue object to callers.
 */
package app.core2;

import java.util.concurrent.Executor;

public interface ExecutorProvider2 {

    Executor getExecutor();

    Marker7 getTaskQueue();
}
