/*
 * Supplies the event URL and path by joining decoded fragments in order, the same way its parent
 * does. Because the methods are static, extending ReportKeys also makes getReportUrl and
 * getReportPath callable through this class name.
 */
package com.bytedance.sdk.openadsdk.report;

public class ReportUrls extends ReportKeys {
    /**
     * Joins fourteen fragments from left to right on every call, and the order of the terms is the
     * order of characters in the result.
     */
    public static String getEventUrl() {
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
     * Joins five fragments in the same way, and nothing here depends on getEventUrl having been
     * called first.
     */
    public static String getEventPath() {
        return StringTable.StringDecoder.decode("", "")
                + StringTable.StringDecoder.decode("", "")
                + StringTable.StringDecoder.decode("", "")
                + StringTable.StringDecoder.decode("", "")
                + StringTable.StringDecoder.decode("", "");
    }
}
