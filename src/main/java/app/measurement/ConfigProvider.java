package app.measurement;

import app.expr.Analytics;

public final class ConfigProvider implements SettingsProvider {
    public static final ConfigProvider INSTANCE = new ConfigProvider();

    @Override
    public final Object getConfigInt() {
        SettingsKey settingsKey = ConfigKeys2.shortTimeoutMs;
        return Analytics.INSTANCE.get().getValue();
    }
}
