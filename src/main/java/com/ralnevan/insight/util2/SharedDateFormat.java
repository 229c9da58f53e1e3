/*
 * Lazily creates one SimpleDateFormat from a StringDecoder pattern and the default locale, and
 * hands that same instance to every caller.
 */
package com.ralnevan.insight.util2;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

import ic.StringDecoder;

public class SharedDateFormat {
    private static DateFormat formatter;

    public static DateFormat getFormatter() {
        if (formatter == null) {
            formatter = new SimpleDateFormat(StringDecoder.decode("", ""), Locale.getDefault());
        }
        return formatter;
    }
}
