/*
 * Trims commas from both ends of each input. It returns the non-empty side, or combines both
 * through StringAssembler when both remain non-empty.
 */
package app.core2;

import android.text.TextUtils;

import app.remote2.SdkServices;

/** A {@link StringCodec} that joins two strings after trimming their leading and trailing commas. */
public final class TextUtilsJoiner extends StringCodec {

  /**
   * Strips leading and trailing commas. ",,a,b," gives left 2 and right 5, so the result is "a,b".
   * ",,," gives left 3 and right 0, and the crossed bounds return null, which encode then treats
   * as empty.
   */
  public static final String trimCommas(String in) {
    if (TextUtils.isEmpty(in)) {
      return in;
    }
    int left, right;

    for (left = 0; left < in.length() && in.charAt(left) == ','; ++left) {
    }

    for (right = in.length(); right > 0 && in.charAt(right - 1) == ','; --right) {
    }

    if (right < left) {
      return null;
    }

    return left == 0 && right == in.length() ? in : in.substring(left, right);
  }

  @Override
  public final String encode(String left, String right) {
    left = trimCommas(left);
    right = trimCommas(right);

    return TextUtils.isEmpty(left) ? right : TextUtils.isEmpty(right) ? left : text.StringAssembler.assemble("", "" +
        "", android.support.v4.media.session.c_2.c(left), right);
  }
}
