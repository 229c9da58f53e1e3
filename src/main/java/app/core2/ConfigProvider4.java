package app.core2;

public final class ConfigProvider4 implements Provider3 {
    @Override
    public final Object get() {
        SharedConfig config = SharedConfig.DEFAULT;
        CodecUtil.checkNotNull(config);
        return config;
    }
}
