package app.remote;

import app.measurement.ConfigResolver;

/** The measurement flags' resolver until a config store is attached: no per-app value for any key. */
public final class DataLogger implements ConfigResolver {
    public static final DataLogger DEFAULT = new DataLogger();

    @Override
    public String resolve(String key, String name) {
        return null;
    }
}
