// Stands in for the Pangle SDK's ad response helper (com.bytedance.sdk.openadsdk.core.response), not in the project.
package com.bytedance.sdk.openadsdk.core.response;

public class EventHelper {

    /** The ad's HTML as sent with its markup escaped into entities, made back into markup; null when it has none. */
    public static String decodeHtml(String escapedHtml) {
        if (escapedHtml == null || escapedHtml.indexOf('&') < 0) {
            return null;
        }
        return escapedHtml.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"")
                .replace("&#39;", "'").replace("&apos;", "'").replace("&amp;", "&");
    }
}
