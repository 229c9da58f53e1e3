package app.core2;

import app.remote2.AdErrorParcel;

/**
 * A failure handed on from a worker thread: kind 0 runs a web-view bridge's script on its view, kind 2 tells a load
 * response's listener hub the load error, kind 4 tells an ad loader's listener hub that its request was invalid.
 */
public class ErrorRunnable implements Runnable {
    public final Object owner;
    public final Object value;
    public final int kind;

    public ErrorRunnable(Object owner, Object value, int kind) {
        this.owner = owner;
        this.value = value;
        this.kind = kind;
    }

    public ErrorRunnable(Object owner, int kind) {
        this(owner, null, kind);
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0:
                ((WebViewBridge2) this.owner).webView.webView.evaluateJavascript((String) this.value, null);
                return;
            case 2:
                ((ResponseCallback) this.owner).owner.signalListener.onStateChanged((AdErrorParcel) this.value);
                return;
            default:
                ((AdLoaderImpl) this.owner).signalListener.onStateChanged(ErrorMapper.create(this.kind, null, null));
        }
    }
}
