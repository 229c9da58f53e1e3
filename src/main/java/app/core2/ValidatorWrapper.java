package app.core2;

import ad.overlay.OverlayCallback;

/** Tells a service component's ad event listeners (its EventSet) when the overlay its web view opened closes. */
public final class ValidatorWrapper implements OverlayCallback {
    public final ServiceComponent owner;

    public ValidatorWrapper(ServiceComponent owner) {
        this.owner = owner;
    }

    @Override
    public final void onClose() {
        this.owner.networkClient.addPrimary();
    }
}
