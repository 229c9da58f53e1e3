package app.core2;

/** Run on a media period's load thread when the period is released: drops the chosen extractor and releases its track buffers. */
public final class ShutdownJob implements Runnable {
    public final ExtractorMediaPeriod owner;
    public final ParserHolder parserHolder;

    public ShutdownJob(ExtractorMediaPeriod owner, ParserHolder parserHolder) {
        this.owner = owner;
        this.parserHolder = parserHolder;
    }

    @Override
    public final void run() {
        if (parserHolder.pending != null) {
            parserHolder.pending = null;
        }
        int n = owner.sessions.size();
        for (int i = 0; i < n; i++) {
            owner.sessions.valueAt(i).release();
        }
    }
}
