package app.core2;

public final class SupplierWrapper implements Provider3 {

    public final ContextHolder holder;

    @Override
    public final Object get() {
        final AppContext value = (AppContext) holder.context;
        CodecUtil.checkNotNull(value);
        return value;
    }

    public final AppContext getValue() {
        final AppContext value = (AppContext) holder.context;
        CodecUtil.checkNotNull(value);
        return value;
    }

    public SupplierWrapper(final ContextHolder holder) {
        this.holder = holder;
    }
}
