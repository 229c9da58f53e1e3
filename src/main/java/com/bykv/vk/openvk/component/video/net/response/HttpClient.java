package com.bykv.vk.openvk.component.video.net.response;

import java.io.IOException;

/**
 * Fetches a video range for the proxy.
 */
public interface HttpClient {

    HttpResponse execute(HttpRequest request) throws IOException;
}
