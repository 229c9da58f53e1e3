/*
 * Registers one bridge method and returns the name for the next registration, which lets register
 * chain its calls.
 */
package com.bytedance.sdk.openadsdk.bridge;

import com.bytedance.sdk.component.bridge.WebBridge;

import util.html;

public final class RequestUtils {
  public static String sendThenGet(WebBridge webBridge, String name, JsonBridgeHandler jsonBridgeHandler, String skippedKey, String skippedData, String nextKey, String nextData) {
    webBridge.registerMethod(name, jsonBridgeHandler);
    // The result is discarded; only the second pair's string is returned.
    html.removeAttribute(skippedKey, skippedData);
    return html.removeAttribute(nextKey, nextData);
  }
}
