/*
 * Shared by render tasks: a completion flag, the result handler, and access to the next task.
 */
package com.bytedance.sdk.component.adexpress.render;

public interface Callback {

    boolean isCompleted();

    void setCompleted(boolean completed);

    ResultHandler getResultHandler();

    boolean hasNextTask(RenderTask task);

    void runNextTask(RenderTask task);
}
