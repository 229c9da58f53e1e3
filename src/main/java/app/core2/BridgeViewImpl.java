package app.core2;

/** A video underlay whose pending frame can be dropped (app.remote2.TaskRunnable2). */
public interface BridgeViewImpl {
    void flush();
}
