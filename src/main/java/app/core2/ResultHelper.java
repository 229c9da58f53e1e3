/*
 * Bundles small helpers and two shared instances. get2 returns whether the ServiceHolder value is
 * enabled. deliver fails an ErrorCallback with an ErrorMapper error built from code 11.
 * checkLongRange accepts only values from 0 to Integer.MAX_VALUE. The last two helpers wrap a
 * throwable in Kotlin's Result.Failure and rethrow it from one.
 */
package app.core2;

import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;
import app.measurement.ConfigRegistry;
import app.measurement.DeferredValue;
import app.measurement.ValueSupplier2;
import app.errors.IntRangeException;
import app.expr.ServiceHolder;
import app.text.StringDecoder;

public final class ResultHelper implements ListenerAction, ValueSupplier2 {
    public static final ResultHelper defaultInstance = new ResultHelper();
    public static final ResultHelper alternateInstance = new ResultHelper();

    @Override
    public Object get2() {
        DeferredValue context = ConfigRegistry.analyticsFlag;
        return ServiceHolder.INSTANCE.get().isEnabled();
    }

    @Override
    public void deliver(Object target) {
        ((ErrorCallback)target).onFailure(ErrorMapper.create(11, null, null));
    }

    /**
     * Negative values and values above Integer.MAX_VALUE throw IntRangeException carrying the
     * value; 2147483647 returns, 2147483648 throws.
     */
    public static void checkLongRange(long arg) {
        if (arg >= 0L) {
            if (arg > (long)Integer.MAX_VALUE) {
                throw new IntRangeException(arg);
            } else {
                return;
            }
        } else {
            throw new IntRangeException(arg);
        }
    }

    public static final Object wrapException(Throwable arg) {
        // checkNotNullParameter throws when arg is null, so a Failure built here never holds null.
        Intrinsics.checkNotNullParameter(arg, StringDecoder.decode("",""));
        return new Result.Failure(arg);
    }

    public static final void rethrowIfFailed(Object arg) {
        // Anything that is not a Result.Failure, a success value or null included, returns without
        // effect.
        if (arg instanceof Result.Failure) {
            throw sneakyThrow(((Result.Failure)arg).exception);
        }
    }

    // rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable, checked or not, leaves unwrapped;
        // the RuntimeException return type only lets callers write throw before the call.
        throw (T) thrown;
    }
}
