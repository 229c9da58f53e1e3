package app.core2;

import java.util.Objects;

import ads.webview.AppGlobals;

public final class Stopwatch {
    public final long startMs;
    public long lastMs;
    public int countA = 0;
    public int countB = 0;
    public int countC = 0;
    public final CloneableState counters = new CloneableState();

    public Stopwatch() {
        Objects.requireNonNull(AppGlobals.INSTANCE.clock);
        this.startMs = System.currentTimeMillis();
        this.lastMs = this.startMs;
    }

    public final void tick() {
        Objects.requireNonNull(AppGlobals.INSTANCE.clock);
        this.lastMs = System.currentTimeMillis();
        this.countA++;
    }
}
