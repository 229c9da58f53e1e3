/*
 * A Runnable that performs one deferred action chosen by an integer kind, on a target whose
 * expected type depends on that kind. Kind 0 does nothing, 1 refreshes a bridge view if one is
 * set, 2 only null-checks the target, and 3 reports a coded state change to the ad manager. Any
 * other value posts a dispatch runnable to a session's executor.
 */
package app.core2;

import java.util.Objects;

public final class DeferredTask implements Runnable {
    public final Object target;
    public final int kind;

    /**
     * The one-argument form fixes kind 0, so run() returns at once.
     */
    public DeferredTask(InvalidationListener owner) {
        this.kind = 0;
        this.target = owner;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                return;
            case 1:
                NonnullDefault nonnullDefault = ((BridgeHost) this.target).bridge;
                if (nonnullDefault != null) {
                    ((BridgeView) nonnullDefault).refresh();
                    return;
                }
                return;
            case 2:
                Objects.requireNonNull((CheckedTarget) this.target);
                return;
            case 3:
                ((AdRequestHandler) this.target).adConfig.manager.onStateChanged(ErrorMapper.create(6, null, null));
                return;
            default:
                InterstitialSession session = (InterstitialSession) this.target;
                session.config.getExecutor().execute(new DispatchRunnable5(session, 1));
                return;
        }
    }

    public DeferredTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
