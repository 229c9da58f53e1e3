// Stands in for the Pangle SDK's image loader (com.bytedance.sdk.component.image), not in the project.
package com.bytedance.sdk.component.image;

/** A load as its keys and logs see it. */
public interface RequestInfo {

    String getUrl();

    /** The url the image is known by. */
    String getIdentifier();

    int getWidth();

    int getHeight();

    /** The size and form attributes that make one decoded copy differ from another. */
    String getPrimaryAttribute();

    String getSecondaryAttribute();

    String getTertiaryAttribute();

    CacheStrategy getCacheType();
}
