package com.bykv.vk.openvk.component.video.net.response;

/**
 * The client the proxy fetches through: HttpClient2, over the video module's network client.
 */
public class HttpClientHolder {

    private static final HttpClientHolder INSTANCE = new HttpClientHolder();
    private volatile HttpClient client;

    public static HttpClientHolder getInstance() {
        return INSTANCE;
    }

    public HttpClient getClient() {
        if (client == null) {
            synchronized (this) {
                if (client == null) {
                    client = new HttpClient2();
                }
            }
        }
        return client;
    }
}
