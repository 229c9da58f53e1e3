/*
 * Contract for objects that report their current fill against a capacity.
 */
package app.core2;

public interface Measurable {
    int getSize();
    int getCapacity();
    boolean isEmpty();
}
