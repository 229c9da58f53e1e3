package com.bytedance.sdk.component.load.step;

/**
 * The common base of the image load steps.
 */
public abstract class BaseStep implements Step {
}
