package app.core2;

/** A signal loader with the executors it runs on: its state is the loader that asks the ads service. */
public class LoaderBundle {
    public final ListeningExecutorService uiExecutor;
    public final ListeningExecutorService backgroundExecutor;
    public final UnifiedAdLoader state;

    public LoaderBundle(ListeningExecutorService uiExecutor, ListeningExecutorService backgroundExecutor, UnifiedAdLoader state) {
        this.uiExecutor = uiExecutor;
        this.backgroundExecutor = backgroundExecutor;
        this.state = state;
    }
}
