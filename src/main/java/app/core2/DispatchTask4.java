package app.core2;

import com.google.android.gms.tasks.TaskCompletionSource;

/** Runs one task of its target, chosen by kind: 1 loads an AdLoadController's ad off the main thread, 2 ends a disabled AnalyticsLogger's task at once, without a log module. */
public class DispatchTask4 implements Runnable {
    public final Object target;
    public final int kind;

    public DispatchTask4(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            ((AdLoadController) target).loadAd();
        } else if (kind == 2) {
            ((TaskCompletionSource) target).setResult(null);
        }
    }
}
