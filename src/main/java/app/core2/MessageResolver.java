package app.core2;

import android.text.TextUtils;

/** Turns an ad failure's message into the text that AdEventLogger reports with the failure. */
public class MessageResolver {
    /** The message to report for a failure, or null when the failure carries none. */
    public String resolve(String message) {
        return TextUtils.isEmpty(message) ? null : message;
    }
}
