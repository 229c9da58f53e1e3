// Stand-in for the Open Measurement SDK (OMID) class com.iab.omid.library.applovin.ScriptInjector, which the first commit does not hold.
package com.iab.omid.library.applovin;

import com.iab.omid.library.applovin.utils.SessionValidator;

public final class ScriptInjector {

    // Puts the script at the start of the page's head (or of the page when it has none)
    public static String injectScriptContentIntoHtml(final String script, final String html) {
        SessionValidator.checkNotEmpty(script, "script");
        SessionValidator.checkNotEmpty(html, "html");
        final String tag = "<script type=\"text/javascript\">" + script + "</script>";
        final int head = html.toLowerCase(java.util.Locale.ENGLISH).indexOf("<head>");
        if (head >= 0) {
            final int at = head + "<head>".length();
            return html.substring(0, at) + tag + html.substring(at);
        }
        return tag + html;
    }
}
