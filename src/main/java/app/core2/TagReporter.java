package app.core2;

/** Ends a trace tag when the future it times completes: a success unless the future failed or was cancelled. */
public final class TagReporter {
    private TagReporter() {
    }

    public static void report(ListenableFuture future, AdFormat format, Tag tag, boolean flag) {
        future.addListener(() -> {
            boolean success;
            try {
                future.get();
                success = true;
            } catch (Exception e) {
                success = false;
            }
            tag.end(success);
        }, DirectExecutor.INSTANCE);
    }
}
