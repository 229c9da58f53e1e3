// Stands in for the signal loader's completion task in the ads service's signal graph, which the project doesn't
// carry: once the loader's future is done (kind 1), it lets go of the connection.
package ads.internal;

public final class LoaderCallback implements Runnable {
    public final LoaderState state;
    public final int kind;

    public LoaderCallback(LoaderState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (this.kind == 1) {
            this.state.load();
        }
    }
}
