package app.core2;

public final class TaskResultCaster implements ResponseParser2
{
    public static final TaskResultCaster INSTANCE;
    
    @Override
    public final ResultFuture apply(final Object o) {
        return (ResultFuture)o;
    }
    
    static {
        INSTANCE = new TaskResultCaster();
    }
}
