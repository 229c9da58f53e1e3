package app.core2;

public final class LazyFactory implements Provider3 {
    public final ObjectFactory source;
    public final Object value;
    public final int kind;

    public LazyFactory(Object value, ObjectFactory source, int kind) {
        this.kind = kind;
        this.value = value;
        this.source = source;
    }

    @Override
    public final Object get() {
        ListenerRegistration result;
        switch (this.kind) {
            case 0:
                Response response = (Response) this.source.create();
                ListeningExecutorService cache = BackgroundExecutors.cache;
                CodecUtil.checkNotNull(cache);
                result = new ListenerRegistration(response, cache);
                break;
            default:
                ResultCallback2 callback = (ResultCallback2) this.source.create();
                ListeningExecutorService cache1 = BackgroundExecutors.cache;
                CodecUtil.checkNotNull(cache1);
                result = new ListenerRegistration(callback, cache1);
                break;
        }
        return result;
    }
}
