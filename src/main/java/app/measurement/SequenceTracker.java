/*
 * Holds a required non-null clock together with a mutable timestamp field that starts at zero.
 */
package app.measurement;

import app.base.Preconditions;
import app.time.Clock;

public final class SequenceTracker {

    public final Clock target;
    public long timestamp;

    public SequenceTracker(Clock target) {
        Preconditions.checkNotNull(target);
        this.target = target;
    }

}
