package app.core2;

public class NetworkModule {
    /** The network binding; the tree holds no product for it, so it stands absent, as the graph's own empty instance does. */
    public static final Provider2 defaultNetwork = new ConstantSupplier(null);
}
