package app.core2;

public final class ConfigPair {
    public final ConfigValue first;
    public final ConfigValue second;
    public final String name;

    public ConfigPair(String str, ConfigValue first, ConfigValue second) {
        this.name = str;
        this.first = first;
        this.second = second;
    }
}
