/*
 * Holds one shared instance, DEFAULT, and carries no state.
 */
package com.bytedance.sdk.openadsdk.jsbridge;

public final class JsResult2 {

	public static final JsResult2 DEFAULT = new JsResult2();
}
