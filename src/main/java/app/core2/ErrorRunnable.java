package app.core2;

import app.remote2.AdErrorParcel;

/** Passes a failure on from the thread it was seen on: its kind says whose failure it is. */
public final class ErrorRunnable implements Runnable {
    public final int kind;
    public final Object source;
    public final Object value;

    public ErrorRunnable(Object source, Object value, int kind) {
        this.kind = kind;
        this.source = source;
        this.value = value;
    }

    public ErrorRunnable(Object source, int kind) {
        this(source, null, kind);
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // the bridge's message arrives as one script call for its page
                ((WebViewBridge2) this.source).webView.loadUrl("javascript:" + this.value);
                return;
            case 2:
                ((ResponseCallback) this.source).owner.signalListener.onVideoError((AdErrorParcel) this.value);
                return;
            default:
                // a request without an ad unit is an invalid request
                ((AdLoaderImpl) this.source).signalListener.onStateChanged(ErrorMapper.create(4, null, null));
        }
    }
}
