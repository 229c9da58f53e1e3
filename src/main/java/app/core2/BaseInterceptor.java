package app.core2;

/**
 * The ad SDK's network, where its request queue sends what the cache can't answer. The ad servers are a service
 * this build doesn't reach (the ad service is absent), so each request fails as a network error, with no network
 * call.
 */
public class BaseInterceptor {
    public NetworkResponse intercept(BaseRequest request) throws RequestException {
        throw new RequestException(2, "ad network unreachable: " + request.url);
    }
}
