package com.bytedance.sdk.component.load.step;

import com.bytedance.sdk.component.image.core.RequestTask;

/**
 * One stage of an image load: it does its work on the task and hands the task on to the next step.
 */
public interface Step {

    void run(RequestTask task);

    /** The step's name, as the load's listener logs it. */
    String getName();
}
