/*
 * Passes JS bridge log lines, with tag and throwable, to Logger2 at info or error level.
 */
package com.bytedance.sdk.openadsdk.jsbridge;

import com.bytedance.sdk.component.utils.Logger2;

public final class JsErrorLogger {

	private JsErrorLogger() {
	}

	public static void log(String tag, String msg, Throwable t) {
		Logger2.info(tag, msg, t);
	}

	public static void error(String tag, String msg, Throwable t) {
		Logger2.error(tag, msg, t);
	}
}
