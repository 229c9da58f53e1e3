package app.core2;

public final class SourceHolder2 {
    public final SourceHandle source;

    public SourceHolder2(SourceHandle source) { this.source = source; }
}
