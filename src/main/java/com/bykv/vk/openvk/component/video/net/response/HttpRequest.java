package com.bykv.vk.openvk.component.video.net.response;

import java.util.Map;

/**
 * A fetch the video proxy makes: the url, flags, headers, and the mirror urls a PathMapper gave.
 */
public class HttpRequest {

    public String url;
    public int flags;
    public Map<String, String> headers;
    public String primaryUrl;
    public String backupUrl;
}
