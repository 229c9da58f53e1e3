/*
 * Holds two mutable flags, copied field by field through Object.clone.
 */
package app.core2;

public final class CopyableFlags implements Cloneable {
    public boolean added;
    public boolean evicted;

    /**
     * The class implements Cloneable, so super.clone does not throw here; the catch only turns the
     * checked exception into an AssertionError so callers need not handle it.
     */
    public final CopyableFlags copy() {
        try {
            return (CopyableFlags) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError();
        }
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        try {
            return (CopyableFlags) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError();
        }
    }
}
