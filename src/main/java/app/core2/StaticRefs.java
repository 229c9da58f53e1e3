/*
 * Two process-wide AtomicReference slots that start empty and can be read or set atomically from
 * any thread.
 */
package app.core2;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class StaticRefs {
    public static final AtomicReference firstRef = new AtomicReference();
    public static final AtomicReference secondRef = new AtomicReference();

    static {
        AtomicBoolean thirdFlag = new AtomicBoolean();
    }
}
