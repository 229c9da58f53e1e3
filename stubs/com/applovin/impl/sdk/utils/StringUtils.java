// Stand-in for the AppLovin SDK class com.applovin.impl.sdk.utils.StringUtils, which the first commit does not hold.
package com.applovin.impl.sdk.utils;

import android.graphics.Typeface;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import com.applovin.impl.sdk.SdkInstance;

import java.util.Locale;

public class StringUtils {

    public static boolean isValidString(final String value) {
        return !TextUtils.isEmpty(value);
    }

    public static String emptyIfNull(final String value) {
        return value != null ? value : "";
    }

    public static boolean isNumeric(final String value) {
        if (TextUtils.isEmpty(value)) {
            return false;
        }
        for (int i = 0; i < value.length(); i++) {
            if (!Character.isDigit(value.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static int parseInt(final String value) {
        return parseInt(value, 0);
    }

    public static int parseInt(final String value, final int defaultValue) {
        if (!isNumeric(value)) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static String encodeUriString(final String value, final SdkInstance sdk) {
        return value != null ? Uri.encode(value) : "";
    }

    // "someKey_name" -> "Some Key Name"
    public static String toHumanReadableString(final String value) {
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        final StringBuilder builder = new StringBuilder();
        boolean wordStart = true;
        for (int i = 0; i < value.length(); i++) {
            final char c = value.charAt(i);
            if (c == '_' || c == '-' || c == ' ') {
                wordStart = true;
                continue;
            }
            if (Character.isUpperCase(c) && builder.length() > 0 && !wordStart) {
                wordStart = true;
            }
            if (wordStart && builder.length() > 0) {
                builder.append(' ');
            }
            builder.append(wordStart ? Character.toUpperCase(c) : c);
            wordStart = false;
        }
        return builder.toString();
    }

    public static Spanned createSpannedString(final String text, final int color, final int textSizeDp, final int typefaceStyle) {
        final SpannableString spanned = new SpannableString(emptyIfNull(text));
        spanned.setSpan(new ForegroundColorSpan(color), 0, spanned.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanned.setSpan(new AbsoluteSizeSpan(textSizeDp, true), 0, spanned.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanned.setSpan(new StyleSpan(typefaceStyle), 0, spanned.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanned;
    }

    public static Spanned createListItemDetailSpannedString(final String text, final int color) {
        return createSpannedString(text, color, 16, Typeface.NORMAL);
    }

    public static Spanned createListItemDetailSubSpannedString(final String text, final int color) {
        return createSpannedString(text, color, 12, Typeface.NORMAL);
    }

    public static String toLowerCase(final String value) {
        return value != null ? value.toLowerCase(Locale.ENGLISH) : null;
    }
}
