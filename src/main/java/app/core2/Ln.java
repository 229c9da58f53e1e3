/*
 * Holds one Ordering2, set at construction and exposed as a final field.
 */
package app.core2;

public class Ln {
    public final Ordering2 ordering;

    public Ln(Ordering2 ordering) {
        this.ordering = ordering;
    }
}
