package app.expr;

/** Freezes and merges the list fields of messages, reached by their field offsets. */
public abstract class ListMerger {
    public abstract void makeImmutable(Object message, long offset);

    public abstract void mergeList(Object messageCopy, Object message, long offset);
}
