package app.core2;

import javax.annotation.ParametersAreNonnullByDefault;

/**
 * A timestamp and a label, linked to a parent entry.
 */
@ParametersAreNonnullByDefault
@Deprecated
public final class ChainedEntry {

    public final long timestamp;
    public final String label;
    public final ChainedEntry parent;

    public ChainedEntry(long timestamp, String label, ChainedEntry parent) {
        this.timestamp = timestamp;
        this.label = label;
        this.parent = parent;
    }
}
