package app.core2;

/** A loaded native ad's binder: the assets it answers from, its adapter's name and the renderer of its views. */
public abstract class AdServiceImpl extends AdServiceStub2 {
    public final AssetStore assets;
    public final String adapterName;
    public final AdRenderer renderer;

    public AdServiceImpl(AssetStore assets, String adapterName, AdRenderer renderer) {
        this.assets = assets;
        this.adapterName = adapterName;
        this.renderer = renderer;
    }
}
