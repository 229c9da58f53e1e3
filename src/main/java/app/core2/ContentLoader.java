package app.core2;

/** Loads an ad's page into its web view: done when the page has loaded. */
public class ContentLoader {
    public static ListenableFuture load(Config view, String html, String baseUrl) {
        return ServiceComponent.createCallback(view, baseUrl, html);
    }
}
