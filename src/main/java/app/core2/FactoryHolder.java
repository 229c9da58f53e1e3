/*
 * Provider3 that builds a fresh factory on every get call: a DefaultFactory for kind 0 and an
 * AlternateFactory for any other kind.
 */
package app.core2;

public final class FactoryHolder implements Provider3 {
    public final int kind;

    public FactoryHolder(int i) {
        this.kind = i;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return new DefaultFactory();
            default:
                return new AlternateFactory();
        }
    }
}
