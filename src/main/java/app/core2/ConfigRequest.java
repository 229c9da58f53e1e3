package app.core2;

/** A request made from a request config (transport, serializer, URL, executor, retry policy, listener). */
public class ConfigRequest {
    public final RequestConfig config;

    public ConfigRequest(RequestConfig config) {
        this.config = config;
    }
}
