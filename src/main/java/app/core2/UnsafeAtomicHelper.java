/*
 * Performs the atomic field updates that a FutureState and its Waiter nodes need, using
 * sun.misc.Unsafe with field offsets resolved once in the static initializer. The three cas
 * methods compare-and-swap the waiters, listeners and value fields of a FutureState. setNext and
 * setThread write Waiter fields directly. The getAndSet methods swap in a TOMBSTONE marker in a
 * retry loop and return what was there before. If Unsafe or any of the fields cannot be found,
 * class initialization fails and the helper cannot be used.
 */
package app.core2;

import java.lang.reflect.Field;
import java.security.AccessController;
import java.security.PrivilegedActionException;
import java.security.PrivilegedExceptionAction;

import javax.annotation.CheckForNull;

import sun.misc.Unsafe;

import app.strings.MessageBuilder;

public final class UnsafeAtomicHelper extends FutureAtomicHelper {
    public static final Unsafe UNSAFE;
    public static final long waitersOffset;
    public static final long valueOffset;
    public static final long listenersOffset;
    public static final long threadOffset;
    public static final long nextOffset;

    @Override
    public final boolean casWaiters(FutureState future, @CheckForNull Waiter expect, @CheckForNull Waiter update) {
        // Returns true only when the field still held expect, compared by reference, and now holds
        // update. False means another thread changed it first.
        return UnsafeAccess.compareAndSwapObject(UNSAFE, future, waitersOffset, expect, update);
    }

    @Override
    public final boolean casListeners(FutureState future, @CheckForNull FutureListener expect, FutureListener update) {
        return UnsafeAccess.compareAndSwapObject(UNSAFE, future, listenersOffset, expect, update);
    }

    @Override
    public final boolean casValue(FutureState future, @CheckForNull Object expect, Object update) {
        return UnsafeAccess.compareAndSwapObject(UNSAFE, future, valueOffset, expect, update);
    }

    @Override
    public final void setNext(Waiter node, @CheckForNull Waiter ne) {
        // A plain putObject write with no atomic check against the old value, unlike the cas
        // methods.
        UNSAFE.putObject(node, nextOffset, ne);
    }

    @Override
    public final void setThread(Waiter node, Thread thread) {
        UNSAFE.putObject(node, threadOffset, thread);
    }

    @Override
    public final Waiter getAndSetWaiters(FutureState future) {
        // Reads future.e_4 and retries the swap to TOMBSTONE until no other thread has changed the
        // field in between. If the field already holds TOMBSTONE, it returns at once without
        // writing, so a second caller simply receives TOMBSTONE.
        Waiter waiters;
        Waiter waitersNode;
        do {
            waiters = future.e_4;
            waitersNode = Waiter.TOMBSTONE;
            if (waitersNode == waiters) {
                return waiters;
            }
        } while(!this.casWaiters(future, waiters, waitersNode));

        return waiters;
    }

    @Override
    public final FutureListener getAndSetListeners(FutureState future) {
        FutureListener listeners;
        FutureListener listenersNode;
        do {
            // Runs the same retry loop as getAndSetWaiters, applied to future.d and the listeners
            // offset.
            listeners = future.d;
            listenersNode = FutureListener.TOMBSTONE;
            if (listenersNode == listeners) {
                return listeners;
            }
        } while(!this.casListeners(future, listeners, listenersNode));

        return listeners;
    }

    static {
        Unsafe unsafe;
        try {
            // Unsafe.getUnsafe throws SecurityException when called from a class not loaded by the
            // boot class loader. The fallback then looks for the instance reflectively.
            unsafe = Unsafe.getUnsafe();
        } catch (SecurityException securityException) {
            try {
                unsafe = AccessController.doPrivileged(new PrivilegedExceptionAction<Unsafe>() {
                    @Override
                    public final Unsafe run() throws Exception {
                        return findUnsafe();
                    }

                    public static final Unsafe findUnsafe() throws Exception {
                        // Scans each declared field of Unsafe, makes it accessible and reads it
                        // with a null receiver. The first value that is an Unsafe instance is
                        // returned, and NoSuchFieldError is thrown if none is.
                        Field[] fields = Unsafe.class.getDeclaredFields();
                        int count = fields.length;

                        for(int i = 0; i < count; ++i) {
                            Field f = fields[i];
                            f.setAccessible(true);
                            Class<Unsafe> unsafeClass = Unsafe.class;
                            Object x = f.get(null);
                            if (unsafeClass.isInstance(x)) {
                                return (Unsafe)Unsafe.class.cast(x);
                            }
                        }

                        throw new NoSuchFieldError(MessageBuilder.decode("",""));
                    }
                });
            } catch (PrivilegedActionException actionException) {
                // The checked failure from the privileged action is rethrown unchecked, carrying
                // its underlying cause.
                throw new RuntimeException(MessageBuilder.decode("",""), actionException.getCause());
            }
        }

        try {
            // Offsets are looked up by field name through getDeclaredField. Renaming the target
            // fields in FutureState or Waiter therefore makes class initialization fail with a
            // RuntimeException.
            waitersOffset = unsafe.objectFieldOffset(FutureState.class.getDeclaredField(MessageBuilder.decode("","")));
            listenersOffset = unsafe.objectFieldOffset(FutureState.class.getDeclaredField(MessageBuilder.decode("","")));
            valueOffset = unsafe.objectFieldOffset(FutureState.class.getDeclaredField(MessageBuilder.decode("","")));
            threadOffset = unsafe.objectFieldOffset(Waiter.class.getDeclaredField(MessageBuilder.decode("","")));
            nextOffset = unsafe.objectFieldOffset(Waiter.class.getDeclaredField(MessageBuilder.decode("","")));
            // UNSAFE is assigned only after all five offsets have been resolved.
            UNSAFE = unsafe;
        } catch (NoSuchFieldException fieldException) {
            throw new RuntimeException(fieldException);
        } catch (RuntimeException runtimeException) {
            throw runtimeException;
        }
    }
}
