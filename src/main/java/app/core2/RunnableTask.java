/*
 * Runnable whose action depends on kind. Kind 0 decides once whether a module client is enabled
 * and connects it. Kind 1 posts a DispatchRunnable3 on the controller's main executor. Kind 2
 * sends a default event to a weakly held registry. Any other kind calls load on a UnifiedAdLoader.
 */
package app.core2;

import app.stringtable.MessageBuilder;

import java.lang.ref.WeakReference;

public final class RunnableTask
        implements Runnable {
    public final int kind;
    public final Object target;

    public RunnableTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                // The flag is tested before and after taking the shared lock, so only one run
                // makes the decision and later runs return at once.
                if (((RandomHolder) target).enabled == null) {
                    synchronized (RandomHolder.lock) {
                        if (((RandomHolder) target).enabled == null) {
                            boolean enabled = false;
                            try {
                                // If the constant cannot be read, the IllegalStateException is
                                // swallowed and the feature stays disabled.
                                enabled = ((Boolean) ConstantTable.MODULE_CLIENT_ENABLED.get());
                            } catch (IllegalStateException unused) {
                            }
                            if (enabled) {
                                try {
                                    RandomHolder.moduleClient = ModuleClient.connect(((RandomHolder) target).info.context, MessageBuilder.decode("", ""));
                                } catch (Throwable unused) {
                                    // A failed connect records the feature as disabled instead of
                                    // propagating the error.
                                    enabled = false;
                                }
                            }
                            ((RandomHolder) target).enabled = Boolean.valueOf(enabled);
                            // The lock is opened only after the decided flag has been stored.
                            RandomHolder.lock.open();
                        }
                    }
                    return;
                }
                return;
            }
            case 1: {
                AdLoadController adLoadController = (AdLoadController) target;
                adLoadController.mainExecutor.execute(new DispatchRunnable3(adLoadController, 1));
                return;
            }
            case 2: {
                // Because the registry is held weakly, the run does nothing once it has been
                // collected.
                ListenerRegistry3 registry = (ListenerRegistry3) ((WeakReference) target).get();
                if (registry != null) {
                    registry.dispatchEvent(app.events.ListenerActions.DEFAULT);
                    return;
                }
                return;
            }
            default: {
                ((UnifiedAdLoader) target).load();
            }
        }
    }

    /**
     * Builds a kind-2 task. The owner is held in a WeakReference so that this task does not keep
     * it reachable.
     */
    public RunnableTask(ListenerOwner owner) {
        this.kind = 2;
        this.target = new WeakReference<>(owner);
    }
}
