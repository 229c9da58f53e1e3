/*
 * Parse exception built from a message alone, passing null, false and 1 as the parent's other
 * arguments.
 */
package app.core2;

public final class DetailedFailure extends ParseException2 {
    public DetailedFailure(String str) {
        super(str, null, false, 1);
    }
}
