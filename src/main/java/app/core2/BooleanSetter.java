/*
 * Carries a boolean fixed at construction and applies it as the loading state of the
 * StateListener2 passed to accept.
 */
package app.core2;

public final class BooleanSetter implements Accepter {
    public final boolean enabled;

    public BooleanSetter(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final void accept(Object listener) {
        boolean enabled = this.enabled;

        ((StateListener2) listener).setLoading(enabled);
    }
}
