package app.core2;

import java.util.ArrayList;

/** The text blocks a ScreenWatcher has gathered from the screen, waiting to be taken under its lock. */
public final class Settings2 {
    public final Object lock = new Object();
    public final ArrayList items = new ArrayList();

    /** Keeps a fully scanned block, once: a block equal to one already held (same key) is not added again. */
    public final void flush(TextBlock block) {
        synchronized (this.lock) {
            if (!this.items.contains(block)) {
                this.items.add(block);
            }
        }
    }
}
