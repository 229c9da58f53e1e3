package ad.overlay;

/** Told when an overlay closes. */
public interface OverlayCallback {
    void onClose();
}
