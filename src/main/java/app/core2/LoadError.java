package app.core2;

import java.io.IOException;

/** A merged media source's error: its sources' timelines don't line up, so it can't be prepared. */
public class LoadError extends IOException {
}
