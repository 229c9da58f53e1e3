// Stands in for the Pangle SDK's ad extra field (com.bytedance.sdk.openadsdk.core.model), not in the project.
// One extra of an ad: an image (url, size, extra data) or a named key and value. None is ever parsed, as the
// network is absent.
package com.bytedance.sdk.openadsdk.core.model;

public class AdExtraField {

    private String url;
    private int width;
    private int height;
    private String extra;
    private String key;
    private String value;
    private String name;
    private String type;

    public String getUrl() {
        return url;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public String getExtra() {
        return extra;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    /** The image's width over its height; 0 while its size is unknown. */
    public double getRatio() {
        return height == 0 ? 0 : (double) width / height;
    }
}
