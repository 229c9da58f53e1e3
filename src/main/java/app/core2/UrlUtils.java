package app.core2;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import app.text.MessageBuilder;

/** Query-parameter helpers for the click URLs an ad opens. */
public final class UrlUtils {
  private UrlUtils() {
  }

  /** The URL with the app's package name as its app parameter, unless it already names one. */
  public static String withContext(String url, Context context) {
    String name = MessageBuilder.build("", "");
    if (context == null || !TextUtils.isEmpty(Uri.parse(url).getQueryParameter(name))) {
      return url;
    }
    return appendParam(url, name, context.getPackageName()).toString();
  }

  public static Uri appendParam(String url, String name, String value) {
    return Uri.parse(url).buildUpon().appendQueryParameter(name, value).build();
  }
}
