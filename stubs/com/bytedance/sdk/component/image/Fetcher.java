// Stands in for the Pangle SDK's image loader (com.bytedance.sdk.component.image), not in the project.
package com.bytedance.sdk.component.image;

/** Gets an image's bytes from where its url points. */
public interface Fetcher {

    RequestConfig fetch(Request request);
}
