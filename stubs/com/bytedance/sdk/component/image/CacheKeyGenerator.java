// Stands in for the Pangle SDK's image loader (com.bytedance.sdk.component.image), not in the project.
package com.bytedance.sdk.component.image;

/** Makes the memory key (url and decode attributes), the disk key (url only) and the url to fetch. */
public interface CacheKeyGenerator {

    String generateKey(RequestInfo requestInfo);

    String generateShortKey(RequestInfo requestInfo);

    default String generateUrl(RequestInfo requestInfo) {
        return requestInfo.getIdentifier();
    }
}
