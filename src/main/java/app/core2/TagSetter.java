package app.core2;

/** The request module a component is built with (ResultBuilder.withRequest): it keeps the tag of the handler that asked. */
public final class TagSetter {
    public final String tag;

    public TagSetter(String tag) {
        this.tag = tag;
    }
}
