package app.core2;

/** Tells a request handler's (kind 1: an ad loader's) listener, off the caller's thread, that its request was invalid (error code 4). */
public final class ConnectRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public ConnectRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (this.kind == 1) {
            ((AdLoaderImpl) this.target).signalListener.onStateChanged(ErrorMapper.create(4, null, null));
            return;
        }
        ((AdRequestHandler) this.target).adConfig.manager.onStateChanged(ErrorMapper.create(4, null, null));
    }
}
