package app.core2;

/** Makes the overlay settings of a native ad. */
public interface OverlayFactory {
    AdOverlayInfo createInfo();
}
