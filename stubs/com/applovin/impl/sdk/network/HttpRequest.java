// Stand-in for the AppLovin SDK class com.applovin.impl.sdk.network.HttpRequest, which the first commit does not hold.
package com.applovin.impl.sdk.network;

public class HttpRequest {

    /**
     * Turns a response body into the value a request asked for.
     */
    public interface Parser<T> {

        T parse(String body) throws Exception;
    }
}
