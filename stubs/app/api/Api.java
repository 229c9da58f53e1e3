// Stands in for Play services' Api: names one Play services API, with the marker types its options and clients take.
package app.api;

public final class Api<O extends Api.ApiOptionsKey> {
    /** The API's name, as failures name it. */
    public final String name;

    public Api(String name) {
        this.name = name;
    }

    /** The options an API is registered with. */
    public interface ApiOptionsKey {
    }

    /** Any client of a Play services API. */
    public interface AnyClient {
    }

    /** A client bound to one Play services API. */
    public interface Client extends AnyClient {
        boolean isConnectionSupported();

        int getMinApkVersion();
    }
}
