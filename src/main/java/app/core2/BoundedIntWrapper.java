/*
 * Adds no behavior of its own and passes the source and int straight to IntWrapperBase.
 */
package app.core2;

public final class BoundedIntWrapper extends IntWrapperBase {
    public BoundedIntWrapper(IntWrapperSource source, int i) {
        super(source, i);
    }
}
