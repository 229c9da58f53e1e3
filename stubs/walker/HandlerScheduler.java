// Stand-in for part of the Open Measurement (OM) SDK that the Pangle ad SDK bundles under minified names (the walker that
// would measure the watched views on a worker thread for the OM script). The script is absent here, so nothing
// is scheduled; the teardown the callers run finds no worker.
package walker;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public final class HandlerScheduler {
    public static final HandlerScheduler instance = new HandlerScheduler();
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static Handler workerHandler;
    public static final Runnable tickTask = new ScheduledTask(instance);

    public final List<View> trackedViews = new ArrayList<>();

    private HandlerScheduler() {
    }
}
