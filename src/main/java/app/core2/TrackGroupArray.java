package app.core2;

import java.util.Arrays;
import java.util.List;

/** The track groups a media period exposes, in order. */
public final class TrackGroupArray {
    public final int length;
    public final List<TrackFormatKey> groups;

    public TrackGroupArray(TrackFormatKey... groups) {
        this.groups = Arrays.asList(groups);
        this.length = groups.length;
    }

    public final TrackFormatKey get(int index) {
        return groups.get(index);
    }
}
