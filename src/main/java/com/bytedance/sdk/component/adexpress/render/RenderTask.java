/*
 * A schedulable render step that can be paused, resumed and stopped.
 */
package com.bytedance.sdk.component.adexpress.render;

public interface RenderTask {

    boolean schedule2(Callback callback);

    void pause();

    void resume();

    void stop();
}
