package com.bytedance.sdk.component.core.task;

/** One GET of a tracking URL, with its headers. */
public interface HttpRequest {

    void addHeader(String name, String value);

    void setUrl(String url);

    /** Sends the request and waits for the answer. */
    HttpResponse execute() throws Exception;
}
