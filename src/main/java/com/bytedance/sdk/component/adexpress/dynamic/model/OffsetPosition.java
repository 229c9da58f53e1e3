/*
 * Holds an x and y offset pair, set by the constructor.
 */
package com.bytedance.sdk.component.adexpress.dynamic.model;

public class OffsetPosition {
    public float x;
    public float y;

    public OffsetPosition(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
