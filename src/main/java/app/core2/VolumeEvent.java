package app.core2;

/**
 * A volume change for a player's listeners: the analytics event (kind 0, over its event) or the device volume range
 * (kind 2, over the IntPair VolumeObserver2 reads).
 */
public final class VolumeEvent implements ResultCallback2 {
    public final Object target;
    public final int kind;

    public VolumeEvent(Owner2 event) {
        this(event, 0);
    }

    public VolumeEvent(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onResult(Object listener) {
        // neither listener takes a call for a volume change
    }
}
