// Stands in for the Pangle SDK's JS event listener (com.bytedance.sdk.openadsdk.jslistener), not in the project.
package com.bytedance.sdk.openadsdk.jslistener;

/** Told of what the ad page does with an event it was handed; callers ask for nothing back. */
public interface JsListener {
}
