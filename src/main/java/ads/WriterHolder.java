package ads;

/** Holds the writer whose decoded output TaskRunner sends on to the page. */
public final class WriterHolder {
    public final Object writer;

    public WriterHolder(Object writer) {
        this.writer = writer;
    }
}
