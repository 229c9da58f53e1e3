/*
 * Returns one string built by joining twelve decoded constants in order. Nothing is cached, so
 * every call decodes and joins them again.
 */
package com.bytedance.sdk.openadsdk.tracking;

import stringtable.StringDecoder;

public class UserAgentHelper {
   public static String getUserAgent() {
      return StringDecoder.decode("", "")
            + StringDecoder.decode("", "")
            + StringDecoder.decode("", "")
            + StringDecoder.decode("", "") + StringDecoder.decode("", "")
            + StringDecoder.decode("", "") + StringDecoder.decode("", "")
            + StringDecoder.decode("", "")
            + StringDecoder.decode("", "")
            + StringDecoder.decode("", "") + StringDecoder.decode("", "")
            + StringDecoder.decode("", "");
   }
}
