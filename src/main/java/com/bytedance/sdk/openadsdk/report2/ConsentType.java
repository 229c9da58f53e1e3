package com.bytedance.sdk.openadsdk.report2;

import com.bytedance.sdk.component.core.task.HttpRequest;
import com.bytedance.sdk.component.core.task.HttpResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * The request the event log sends one tracking URL with. The URLs are the ad network's, which is absent here: the
 * request goes nowhere and answers as not taken, so the sender keeps and finally drops the URL.
 */
public class ConsentType implements HttpRequest {

    private final Map<String, String> headers = new HashMap<>();
    private String url;

    @Override
    public void addHeader(String name, String value) {
        headers.put(name, value);
    }

    @Override
    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public HttpResponse execute() {
        return new HttpResponse() {
            @Override
            public boolean isSuccess() {
                return false;
            }

            @Override
            public int getCode() {
                return 0;
            }
        };
    }
}
