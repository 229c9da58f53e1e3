// Stands in for the Pangle SDK's image loader (com.bytedance.sdk.component.image), not in the project.
package com.bytedance.sdk.component.image;

/** A fetcher's answer. */
public interface FetchResult extends RequestConfig {
}
