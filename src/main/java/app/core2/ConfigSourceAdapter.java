/*
 * Builds a fresh TemplateResolver on each get() from whatever the wrapped Supplier returns, cast
 * to ListenerRegistry.
 */
package app.core2;

public final class ConfigSourceAdapter implements Provider3 {
    public final Supplier source;

    public ConfigSourceAdapter(Supplier source) {
        this.source = source;
    }

    @Override
    public final TemplateResolver get() {
        return new TemplateResolver((ListenerRegistry) this.source.get());
    }
}
