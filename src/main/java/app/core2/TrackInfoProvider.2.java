package app.core2;

public final class TrackInfoProvider implements Provider3 {
    public final ValueProvider supplier;

    public TrackInfoProvider(ValueProvider supplier) {
        this.supplier = supplier;
    }

    @Override
    public final TrackInfoWrapper get() {
        AdConfig3 config = (AdConfig3) this.supplier.get();
        CodecUtil.checkNotNull(config);
        return config;
    }
}
