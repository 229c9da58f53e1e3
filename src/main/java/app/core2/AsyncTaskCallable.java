/*
 * Waits for two futures and returns a ValueWriter that copies their values into a Bundle as
 * strings. call blocks on first.get() and then on second.get(), so it must run where blocking is
 * allowed, and a failed future's exception propagates out of call. The returned writer captures
 * the values, so it can be applied later.
 */
package app.core2;

import android.os.Bundle;

import java.util.concurrent.Callable;

/** Builds a SourceHolder's signal once its two input futures are done: their values, where present, under their keys. */
public class AsyncTaskCallable implements Callable {
    public final ListenableFuture first;
    public final ListenableFuture second;
    public final int kind;

    public AsyncTaskCallable(ListenableFuture first, ListenableFuture second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public final Object call() throws Exception {
        Object firstValue = first.get();
        Object secondValue = second.get();
        return (ValueWriter) object -> {
            Bundle bundle = (Bundle) object;
            // A null value adds no entry, which leaves that key absent instead of storing null.
            if (firstValue != null) {
                bundle.putString(StringTable.MessageBuilder.decode("", ""), firstValue.toString());
            }
            if (secondValue != null) {
                bundle.putString(StringTable.MessageBuilder.decode("", ""), secondValue.toString());
            }
        };
    }
}
