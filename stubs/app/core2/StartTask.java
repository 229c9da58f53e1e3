// Stands in for the remote logger's send loop that ConfigUtils.configure starts for a UrlLogger (kind 1). Remote
// logging is absent here: the loop sends nothing and ends at once, leaving the logger idle.
package app.core2;

public final class StartTask implements Runnable {
    public final UrlLogger logger;
    public final int kind;

    public StartTask(UrlLogger logger, int kind) {
        this.logger = logger;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
