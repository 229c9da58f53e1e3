/*
 * Picks its action by type: 0 sends an event to a BridgeView target, and any other value updates a
 * VolumeObserver2's volume state.
 */
package app.core2;

public final class RunnableTask2 implements Runnable {
    public final int type;
    public final Object target;

    public RunnableTask2(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                ((BridgeView) this.target).sendEvent(StringTable.MessageBuilder.decode("", ""));
                return;
            // The target must match the type, or the cast throws ClassCastException.
            default:
                ((VolumeObserver2) this.target).updateVolumeState();
                return;
        }
    }
}
