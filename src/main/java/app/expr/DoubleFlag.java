/*
 * Flag value whose raw form is a String that convert parses into a Double. A NumberFormatException
 * is logged with the flag key and the raw text, and convert then returns null.
 */
package app.expr;

import android.util.Log;

import app.strings.StringDecoder;

import javax.annotation.Nullable;

public final class DoubleFlag extends FlagValue {
  @Override
  @Nullable
  public final Object convert(Object value) {
    Double result;
    try {
      // A non-String value fails the cast with ClassCastException, and null makes parseDouble
      // throw NullPointerException; neither is caught here.
      result = Double.parseDouble((String) value);
    } catch (NumberFormatException e) {
      String key = super.getKey();
      StringBuilder message = new StringBuilder();
      androidx.activity.result.e_2.b("", "", message, key, "", "");
      message.append((String) value);
      Log.e(StringDecoder.decode("", ""), message.toString());
      result = null;
    }

    return result;
  }

  public DoubleFlag(FlagBuilder window, Double defaultValue) {
    super(window, StringDecoder.decode("", ""), defaultValue);
  }
}
