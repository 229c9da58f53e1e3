package ads;

import java.io.Flushable;
import java.io.IOException;

/** Writes out what a buffered target holds, on the task TaskRunner runs for it. */
public final class Flusher {
    public final Flushable target;

    public Flusher(Flushable target) {
        this.target = target;
    }

    public static void flush(Flusher flusher) {
        try {
            flusher.target.flush();
        } catch (IOException e) {
            // nothing was written; the next flush tries again
        }
    }
}
