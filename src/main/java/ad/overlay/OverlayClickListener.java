package ad.overlay;

/** Told when the overlay opens on the ad's click. */
public interface OverlayClickListener {
    void handleClick();
}
