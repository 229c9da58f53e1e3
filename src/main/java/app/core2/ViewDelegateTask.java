package app.core2;

/**
 * Tells a native ad's view delegate of a step of its renderer, on the renderer's executor. Kind 3 (the renderer has
 * handed its pending events on) resumes the delegate: which of the delegate's calls it makes has no hint in the code
 * and is chosen by declaration order of its calls without arguments.
 */
public final class ViewDelegateTask implements Runnable {
    public final NativeAdViewInterface delegate;
    public final int kind;

    public ViewDelegateTask(NativeAdViewInterface delegate, int kind) {
        this.delegate = delegate;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (this.kind == 3) {
            this.delegate.onResume();
        }
    }
}
