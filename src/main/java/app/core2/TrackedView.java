package app.core2;

import java.util.ArrayList;

/** During one walk of the views: an overlapping view and the ids of the ad sessions it overlaps. */
public final class TrackedView {
    public final ViewRef obstruction;
    public final ArrayList ids = new ArrayList();

    public TrackedView(ViewRef obstruction, String sessionId) {
        this.obstruction = obstruction;
        this.ids.add(sessionId);
    }
}
