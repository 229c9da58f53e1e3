package app.core2;

/** A click URL whose rewrite failed stays the URL it was. */
public final class UrlFallbackMapper implements Mapper {
    public final String url;

    public UrlFallbackMapper(String url) {
        this.url = url;
    }

    @Override
    public final Object apply(Object error) {
        return url;
    }
}
