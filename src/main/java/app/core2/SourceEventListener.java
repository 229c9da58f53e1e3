package app.core2;

import java.io.IOException;

/** The listener a media source made from a URI tells of its load errors, on the handler it was given. */
public interface SourceEventListener {
    void onLoadError(IOException error);
}
