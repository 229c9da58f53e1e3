/*
 * Provider that returns the shared SharedDefaults.DEFAULT instance after checking it is not null.
 */
package app.core2;

public final class ConfigProvider4 implements Provider3 {
    @Override
    public final Object get() {
        SharedDefaults config = SharedDefaults.DEFAULT;
        CodecUtil.checkNotNull(config);
        return config;
    }
}
