// Stand-in for Firebase concurrent's main-thread executor under its minified name (ha.r): runs each task on the
// main looper.
package ha;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class r_2 implements Executor {
    public static final r_2 c = new r_2();

    private final Handler handler = new Handler(Looper.getMainLooper());

    private r_2() {
    }

    @Override
    public void execute(Runnable command) {
        handler.post(command);
    }
}
