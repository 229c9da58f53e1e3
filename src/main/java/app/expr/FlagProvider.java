/*
 * Contract for three boolean flag queries plus a reset hook.
 */
package app.expr;

public interface FlagProvider {
    boolean isEnabledA();

    boolean isEnabledB();

    boolean isEnabledC();

    void reset();
}
