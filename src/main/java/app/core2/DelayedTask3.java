/*
 * Runnable whose kind picks both the action and the type that target is cast to. Kind 0 delivers
 * an error built by ErrorMapper.create(6, null, null) to a TaskTarget's callback. Any other kind
 * sends event 1028 for a MediaEventReporter's current event and only then releases its listeners.
 */
package app.core2;

public final class DelayedTask3 implements Runnable {
    public final int kind;
    public final Object target;

    public DelayedTask3(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                ((TaskTarget) this.target).callback.deliver(ErrorMapper.create(6, null, null));
                return;
            default:
                MediaEventReporter mediaEventReporter = (MediaEventReporter) this.target;
                Owner2 owner2B = mediaEventReporter.currentEvent();
                mediaEventReporter.sendEvent(owner2B, 1028, new Adapter(owner2B, 9));
                mediaEventReporter.listeners.release();
                return;
        }
    }
}
