// Stands in for the Pangle SDK's image loader (com.bytedance.sdk.component.image), not in the project.
package com.bytedance.sdk.component.image;

public interface ImageLoadListener<T> {

    void onSuccess(ImageResponse<T> response);

    void onError(int errorCode, String errorMessage, Throwable cause);
}
