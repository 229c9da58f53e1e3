/*
 * Accepter that passes its stored flag to setPlaying on the StateListener2 given to accept.
 */
package app.core2;

public final class BooleanFlagAction implements Accepter {
    public final boolean enabled;

    public BooleanFlagAction(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final void accept(Object listener) {
        boolean enabled_ = this.enabled;
        ((StateListener2) listener).setPlaying(enabled_);
    }
}
