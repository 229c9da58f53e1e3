// Stands in for the Pangle SDK's image loader (com.bytedance.sdk.component.image), not in the project.
package com.bytedance.sdk.component.image;

/** What a load hands back: the raw bytes, a decoded bitmap, or a bitmap when the bytes are an image. */
public enum CacheStrategy {
    RAW,
    BITMAP,
    AUTO
}
