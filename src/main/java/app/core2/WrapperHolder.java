/*
 * Immutable holder for a single ValueHolder reference.
 */
package app.core2;

public final class WrapperHolder {
    public final ValueHolder holder;

    public WrapperHolder(ValueHolder holder) {
        this.holder = holder;
    }
}
