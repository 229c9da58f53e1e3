package app.core2;

/** Wraps the hybrid encryptions (MacVerifier) of a keyset's keys into the keyset's one, WrappedAead. */
public final class WrapperFactory implements PrimitiveWrapper {

    @Override
    public final Class getPrimitiveClass() {
        return MacVerifier.class;
    }

    @Override
    public final Class getKeyClass() {
        return MacVerifier.class;
    }

    @Override
    public final Object wrap(ResponseStore primitives) {
        return new WrappedAead(primitives);
    }
}
