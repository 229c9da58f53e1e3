// Stands in for the Pangle SDK's image loader (com.bytedance.sdk.component.image), not in the project.
package com.bytedance.sdk.component.image;

import java.util.Map;

/** What a fetch got back: the status code, the body (bytes, or the error), a message, the headers and timing. */
public interface RequestConfig {

    int getCode();

    Object getBody();

    String getMessage();

    Map<String, String> getHeaders();

    Object getExtraInfo();
}
