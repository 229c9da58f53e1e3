package app.core2;

/** A value its provider makes on the first get() only, and the same value after. */
public class LazyValue implements ObjectFactory {
    public final Provider2 provider;

    public LazyValue(Provider2 provider) {
        this.provider = DoubleCheck.provider(provider);
    }

    public Object get() {
        return this.provider.get();
    }

    @Override
    public Object create() {
        return get();
    }
}
