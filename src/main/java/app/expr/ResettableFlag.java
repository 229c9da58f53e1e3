/*
 * Flag contract: reset it, ask whether it is ready, and read its long value.
 */
package app.expr;

public interface ResettableFlag {
    void reset();

    boolean isReady();

    long getValue();
}
