/*
 * Creates HTTP data sources that share one ParamMap, with connect and read timeouts defaulting to
 * 8000 ms; changes affect only sources created afterward.
 */
package app.core2;

public final class HttpSourceFactory implements DataSourceFactory {
    public final ParamMap cache = new ParamMap();
    public int connectTimeoutMs = 8000;
    public int readTimeoutMs = 8000;

    @Override // app.core2.SourceFactory
    public final HttpDataSource2 createDataSource() {
        return new HttpDataSource2(null, this.connectTimeoutMs, this.readTimeoutMs, false, this.cache);
    }
}
