package app.core2;

/** Sends one URL through the ad SDK's pinger, off the caller's thread. */
public final class PingTask implements Runnable {
    public final Clock pinger;
    public final String url;
    public final int kind;

    public PingTask(Clock pinger, String url, int kind) {
        this.pinger = pinger;
        this.url = url;
        this.kind = kind;
    }

    @Override
    public final void run() {
        this.pinger.send(this.url);
    }
}
