package app.core2;

/** A session of the ad graph opened by LoadedAdComponentFactory: its provider of the loaded ad. */
public final class LoadedAdComponent {
    public final Supplier resultProvider;

    public LoadedAdComponent(Supplier resultProvider) {
        this.resultProvider = resultProvider;
    }
}
