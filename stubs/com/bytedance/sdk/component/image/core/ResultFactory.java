// Stands in for the Pangle SDK's image loader (com.bytedance.sdk.component.image), not in the project.
package com.bytedance.sdk.component.image.core;

import com.bytedance.sdk.component.image.ImageResponse;

import java.util.Map;

/** Wraps a load's result for its listener. */
public class ResultFactory {

    public <T> ImageResponse<T> create(RequestTask task, T result, Map<String, String> headers, boolean cacheable) {
        return new ImageResponse<>(task.getUrl(), result, headers, cacheable, task.isLoadedFromCache());
    }
}
