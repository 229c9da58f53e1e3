package app.expr;

/** A configuration of four feature switches. */
public interface FeatureFlagProvider {
    boolean isEnabledA();

    boolean isEnabledB();

    boolean isEnabledC();

    boolean isEnabledD();

    void reset();
}
