package app.core2;

public final class LazyFactory implements Provider3 {
    public final InstanceSupplier source;
    public final Object value;
    public final int kind;

    public LazyFactory(Object value, InstanceSupplier source, int kind) {
        this.kind = kind;
        this.value = value;
        this.source = source;
    }

    @Override
    public final Object get() {
        NamedResult result;
        switch (this.kind) {
            case 0:
                Response response = (Response) this.source.create();
                ListeningExecutorService cache = BackgroundExecutors.cache;
                CodecUtil.checkNotNull(cache);
                result = new NamedResult(response, cache);
                break;
            default:
                ResultCallback2 callback = (ResultCallback2) this.source.create();
                ListeningExecutorService cache1 = BackgroundExecutors.cache;
                CodecUtil.checkNotNull(cache1);
                result = new NamedResult(callback, cache1);
                break;
        }
        return result;
    }
}
