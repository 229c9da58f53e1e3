package app.core2;

public final class SetFactory implements Provider3
{
    public final Provider2 provider;
    
    public SetFactory(final Provider2 provider) {
        this.provider = provider;
    }
    
    @Override
    public final Object get() {
        return new ImmutableSetWrapper(((SetMerger)this.provider).get());
    }
}
