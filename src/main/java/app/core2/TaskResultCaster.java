/*
 * Casts a value to ListenableFuture through a shared instance; any other type fails with
 * ClassCastException.
 */
package app.core2;

public final class TaskResultCaster implements ResponseParser2
{
    public static final TaskResultCaster INSTANCE;
    
    @Override
    public final ListenableFuture apply(final Object o) {
        return (ListenableFuture)o;
    }
    
    static {
        INSTANCE = new TaskResultCaster();
    }
}
