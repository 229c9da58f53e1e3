package app.core2;

/** When the script engine can't be had, a DeferredRequest's call fails and its engine hold is let go. */
public final class CompletionTask implements ResultFallback {
    public final Completer result;
    public final OnceRunner runner;

    public CompletionTask(Completer result, OnceRunner runner) {
        this.result = result;
        this.runner = runner;
    }

    @Override
    public final void handle() {
        try {
            this.result.completeExceptionally(new AdException());
        } finally {
            this.runner.initialize();
        }
    }
}
