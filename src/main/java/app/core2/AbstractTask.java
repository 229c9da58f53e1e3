package app.core2;

/**
 * Work run once on behalf of a future: unless the future is already done, it computes the value and hands on the
 * value or the failure.
 */
public abstract class AbstractTask implements Runnable {

    @Override
    public final void run() {
        if (isFutureDone()) {
            return;
        }
        Object result;
        try {
            result = compute();
        } catch (Throwable error) {
            setException(error);
            return;
        }
        setResult(result);
    }

    public abstract boolean isFutureDone();

    public abstract Object compute() throws Exception;

    public abstract void setResult(Object result);

    public abstract void setException(Throwable error);

    public abstract String pendingToString();
}
