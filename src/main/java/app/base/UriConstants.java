/*
 * Holds the constant DEFAULT_INDEX. Loading the class also runs a static block that parses a table
 * string into a Uri and appends two path segments.
 */
package app.base;

import android.net.Uri;

import app.strings.StringTable;

public final class UriConstants {
  public static final int DEFAULT_INDEX = 0;
  static {
    Uri.parse(StringTable.decode("", ""))
        .buildUpon()
        .appendPath(StringTable.decode("", ""))
        .appendPath(StringTable.decode("", ""))
        .build();
  }
}
