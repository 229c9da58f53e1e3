/*
 * Records when the object was created and last touched, in System.currentTimeMillis milliseconds,
 * and counts touches. Hit and miss counts start at zero and no code here changes them.
 */
package app.core2;

import java.util.Objects;

import ads.webview.AppGlobals;

public final class Stopwatch {
    public final long createdTime;
    public long lastAccessTime;
    public int accessCount = 0;
    public int hitCount = 0;
    public int missCount = 0;
    public final CloneableState snapshot = new CloneableState();

    public Stopwatch() {
        // The global clock must be set, or this throws NullPointerException, although the time
        // itself comes from System.currentTimeMillis.
        Objects.requireNonNull(AppGlobals.INSTANCE.clock);
        this.createdTime = System.currentTimeMillis();
        this.lastAccessTime = this.createdTime;
    }

    public final void touch() {
        Objects.requireNonNull(AppGlobals.INSTANCE.clock);
        // Each touch moves lastAccessTime forward and adds one to accessCount. createdTime stays
        // fixed.
        this.lastAccessTime = System.currentTimeMillis();
        this.accessCount++;
    }
}
