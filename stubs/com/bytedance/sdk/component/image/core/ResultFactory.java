// Stands in for the Pangle SDK's image loader (com.bytedance.sdk.component.image), not in the project.
package com.bytedance.sdk.component.image.core;

import android.graphics.Bitmap;

import com.bytedance.sdk.component.image.BitmapTransformer;
import com.bytedance.sdk.component.image.ImageResponse;

import java.util.Map;

/**
 * Wraps a load's result for its listener: a bitmap goes through the request's transformer (the one loaded is kept as
 * the raw result), and the load's end time is taken.
 */
public class ResultFactory {

    @SuppressWarnings("unchecked")
    public <T> ImageResponse<T> create(RequestTask task, T result, Map<String, String> headers, boolean cacheable) {
        T shown = result;
        BitmapTransformer transformer = task.getTransformer();
        if (transformer != null && result instanceof Bitmap) {
            shown = (T) transformer.transform((Bitmap) result);
        }
        task.getTiming().setEndTime(System.currentTimeMillis());
        Map<?, ?> extras = task.getExtraInfo() instanceof Map ? (Map<?, ?>) task.getExtraInfo() : null;
        return new ImageResponse<>(task.getUrl(), shown, result, headers, extras, task.getTiming(), cacheable,
                task.isLoadedFromCache());
    }
}
