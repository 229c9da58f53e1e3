package app.core2;

import app.checks.NullChecks;
import app.measurement.ConfigRegistry;
import app.measurement.DeferredValue;
import app.measurement.ValueSupplier2;
import app.errors.IntRangeException;
import app.result.Outcome;
import app.expr.ServiceHolder;
import app.text.StringDecoder;

public final class ResultHelper implements ListenerAction, ValueSupplier2 {
    public static final ResultHelper defaultInstance = new ResultHelper();
    public static final ResultHelper alternateInstance = new ResultHelper();

    @Override
    public Object get2() {
        DeferredValue context = ConfigRegistry.analyticsFlag;
        return ServiceHolder.INSTANCE.get().read();
    }

    @Override
    public void deliver(Object target) {
        ((FailureListener)target).onFailure(ErrorMapper.fromCode(11, null, null));
    }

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
        NullChecks.checkParameter(arg, StringDecoder.decode("",""));
        return new Outcome.Failure(arg);
    }

    public static final void rethrowIfFailed(Object arg) {
        if (arg instanceof Outcome.Failure) {
            throw sneakyThrow(((Outcome.Failure)arg).exception);
        }
    }

    // rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
