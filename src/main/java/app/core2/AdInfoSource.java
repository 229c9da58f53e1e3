package app.core2;

/** Supplies the overlay info that the ad models and bindings are built on. */
public class AdInfoSource implements Supplier {
    public final AdOverlayInfo info;

    public AdInfoSource(AdOverlayInfo info) {
        this.info = info;
    }

    public final AdOverlayInfo getInfo() {
        return info;
    }

    @Override
    public final Object get() {
        return getInfo();
    }
}
