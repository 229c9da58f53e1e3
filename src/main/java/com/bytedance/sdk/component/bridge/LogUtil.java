/*
 * Static helpers that build log text. formatError embeds the code of an ErrorCodeException, or 0
 * for any other throwable or for null. formatMessage wraps a message and adds its inner text only
 * while the debug flag is on.
 */
package com.bytedance.sdk.component.bridge;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import stringtable.StringDecoder;
import stringutil.StringBuilderHelper;
import textutil.TextConcat;

class LogUtil {

    private static boolean debug;

    public static String formatError(@Nullable Throwable e) {
        return com.applovin.exoplayer2.e.e.h_2.b(new StringBuilder()
                .append(StringDecoder.decode("", "")),
                e instanceof ErrorCodeException ? ((ErrorCodeException) e).code : 0, "", "");
    }

    public static String formatMessage(String message) {
        if (TextUtils.isEmpty(message)) {
            return StringDecoder.decode("", "");
        }
        // With debug on, the first and last characters are dropped, so "[abc]" gives "abc". With
        // debug off, remains is empty and the shorter second branch builds the result.
        String remains = debug ? message.substring(1, message.length() - 1) : emptyString();
        String prefix = TextConcat.concat("", "", new StringBuilder(), message);
        return !remains.isEmpty()
                ? StringBuilderHelper.concat("", "",
                android.support.v4.media.session.c_2.c(prefix), remains, "", "")
                : com.applovin.exoplayer2.e.g.s_2.b("", "",
                android.support.v4.media.session.c_2.c(prefix));
    }

    /**
     * One static flag shared by every caller; WebBridge sets it from its builder's logDebug.
     */
    public static void setDebug(boolean debug) {
        LogUtil.debug = debug;
    }

    public static String emptyString() {
        return "";
    }
}
