/*
 * Pairs the given BinaryValue with a value class that is always TaskCounter, whatever the
 * argument.
 */
package app.core2;

public class KeyClassHolder {
    public final BinaryValue primitiveSet;
    public final Class valueClass;

    public KeyClassHolder(BinaryValue sequence) {
        this.primitiveSet = sequence;
        this.valueClass = TaskCounter.class;
    }
}
