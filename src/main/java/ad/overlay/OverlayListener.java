package ad.overlay;

/** Told when the overlay's close button is tapped. */
public interface OverlayListener {
    void onOverlayClosed();
}
