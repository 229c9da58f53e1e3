package ad.overlay;

/** Told when an overlay's work has completed. */
public interface CompletionListener {
    void onCompleted();
}
