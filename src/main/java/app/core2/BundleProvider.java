package app.core2;

/**
 * Supplies a {@link DeepLinkHandler}.
 */
public interface BundleProvider {

    /**
     * @return The {@link DeepLinkHandler}.
     */
    DeepLinkHandler getDeepLinkHandler();
}
