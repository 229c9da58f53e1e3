/*
 * Provider that returns the source container's request field cast to String; getValue and get both
 * read the field on every call.
 */
package app.core2;

public final class StringProvider2 implements Provider3 {
    public final AdsContainer source;

    public final String getValue() {
        return (String) this.source.request;
    }

    @Override
    public final Object get() {
        return (String) this.source.request;
    }

    public StringProvider2(AdsContainer source) {
        this.source = source;
    }
}
