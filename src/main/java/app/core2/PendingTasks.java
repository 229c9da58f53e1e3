package app.core2;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.HashSet;
import java.util.Set;

/** The task completions still waiting for an answer, guarded by lock; each leaves the set when its task completes. */
public class PendingTasks {
    public final Object lock = new Object();
    public final Set<TaskCompletionSource> tasks = new HashSet<>();
}
