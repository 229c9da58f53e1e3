package app.core2;

/** The custom-rendering part of an ad's configuration: the renderer's key and the content it renders. */
public final class SourceSpec {
    public final String key;
    public final String value;

    public SourceSpec(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
