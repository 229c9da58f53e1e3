package app.core2;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs a media period's loads one at a time on its own thread: the load under way, and the fatal error that ended one. */
public final class LoaderHolder {
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public LoadHandler currentTask;
    public IOException error;
}
