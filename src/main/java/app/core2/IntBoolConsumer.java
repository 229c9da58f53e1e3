/*
 * Captures an int and a boolean when constructed and passes both to the target's onStateChanged
 * when onResult fires.
 */
package app.core2;

public final class IntBoolConsumer implements ResultCallback2 {
    public final int value;
    public final boolean flag;

    public IntBoolConsumer(int c, boolean d) {
        this.value = c;
        this.flag = d;
    }

    /**
     * The target must be a PlayerCallback; any other type throws ClassCastException.
     */
    @Override
    public final void onResult(Object target) {
        int value = this.value;
        boolean flag = this.flag;
        ((PlayerCallback)target).onStateChanged(value, flag);
    }
}
