/*
 * Builds two report strings, a URL and a path, by joining decoded fragments in a fixed order. Each
 * call decodes and joins the fragments again, and nothing is cached between calls.
 */
package com.bytedance.sdk.openadsdk.report;

public class ReportKeys {
    /**
     * Joins fourteen decoded fragments from left to right, so reordering or dropping any term
     * changes the resulting URL.
     */
    public static String getReportUrl() {
        return StringTable.StringDecoder.decode("", "")
                + StringTable.StringDecoder.decode("", "")
                + StringTable.StringDecoder.decode("", "")
                + StringTable.StringDecoder.decode("", "")
                + StringTable.StringDecoder.decode("", "")
                + StringTable.StringDecoder.decode("", "")
                + StringTable.StringDecoder.decode("", "")
                + StringTable.StringDecoder.decode("", "")
                + StringTable.StringDecoder.decode("", "")
                + StringTable.StringDecoder.decode("", "")
                + StringTable.StringDecoder.decode("", "")
                + StringTable.StringDecoder.decode("", "")
                + StringTable.StringDecoder.decode("", "")
                + StringTable.StringDecoder.decode("", "");
    }

    /**
     * Joins five fragments in the same way, and its result does not depend on getReportUrl.
     */
    public static String getReportPath() {
        return StringTable.StringDecoder.decode("", "")
                + StringTable.StringDecoder.decode("", "")
                + StringTable.StringDecoder.decode("", "")
                + StringTable.StringDecoder.decode("", "")
                + StringTable.StringDecoder.decode("", "");
    }
}
