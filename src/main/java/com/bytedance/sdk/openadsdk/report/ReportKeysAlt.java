/*
 * Produces two fixed strings, each assembled from decoded fragments joined in order, and rebuilds
 * them from scratch on every call.
 */
package com.bytedance.sdk.openadsdk.report;

import stringtable.StringDecoder;

public class ReportKeysAlt {

    /**
     * Concatenates fourteen decoded pieces in a fixed order; reordering, adding or removing a
     * piece alters the string returned.
     */
    public static String a() {
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decode("", ""));
        builder.append(StringDecoder.decode("", ""));
        builder.append(StringDecoder.decode("", ""));
        builder.append(StringDecoder.decode("", ""));
        builder.append(StringDecoder.decode("", ""));
        builder.append(StringDecoder.decode("", ""));
        builder.append(StringDecoder.decode("", ""));
        builder.append(StringDecoder.decode("", ""));
        builder.append(StringDecoder.decode("", ""));
        builder.append(StringDecoder.decode("", ""));
        builder.append(StringDecoder.decode("", ""));
        builder.append(StringDecoder.decode("", ""));
        builder.append(StringDecoder.decode("", ""));
        builder.append(StringDecoder.decode("", ""));
        return builder.toString();
    }

    /**
     * Five pieces joined the same way; each call uses its own builder, so calls share no state.
     */
    public static String b() {
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decode("", ""));
        builder.append(StringDecoder.decode("", ""));
        builder.append(StringDecoder.decode("", ""));
        builder.append(StringDecoder.decode("", ""));
        builder.append(StringDecoder.decode("", ""));
        return builder.toString();
    }
}
