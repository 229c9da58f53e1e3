// Stands in for the Pangle SDK's image loader (com.bytedance.sdk.component.image), not in the project.
package com.bytedance.sdk.component.image;

/** Told as each step of a load starts and ends. */
public interface RequestListener {

    void onStart(String step, RequestInfo requestInfo);

    void onEnd(String step, RequestInfo requestInfo);
}
