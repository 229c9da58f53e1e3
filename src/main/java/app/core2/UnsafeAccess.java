package app.core2;

import sun.misc.Unsafe;

/** The Unsafe calls the atomic helpers make, outlined. */
public final class UnsafeAccess {
    private UnsafeAccess() {
    }

    public static boolean compareAndSwapObject(Unsafe unsafe, Object target, long offset, Object expect, Object update) {
        return unsafe.compareAndSwapObject(target, offset, expect, update);
    }
}
