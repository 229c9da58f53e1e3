/*
 * Maps a signal string onto a URI list and returns a new list in the same order: each impression
 * URI gets the signal added as a decrypted query parameter, and every other URI is kept as is.
 */
package ads.clicks;

import android.net.Uri;
import android.text.TextUtils;

import app.core2.Mapper;
import ads.strings.StringCipher;

import java.util.ArrayList;
import java.util.List;

public final class ClickUriMapper implements Mapper {
  public final ClickUrlHandler signals;
  public final List uris;

  public ClickUriMapper(ClickUrlHandler clickUrlHandler, List list) {
    this.signals = clickUrlHandler;
    this.uris = list;
  }

  @Override
  public final Object apply(Object obj) {
    ClickUrlHandler clickUrlHandler = this.signals;
    List list = this.uris;
    String str = (String) obj;
    ArrayList arrayList = new ArrayList<>();
    for (Uri uri : (List<Uri>) list) {
      // An empty or null signal leaves impression URIs unchanged instead of failing.
      if (clickUrlHandler.isImpressionUri(uri) && !TextUtils.isEmpty(str)) {
        arrayList.add(
            ClickUrlHandler.addQueryParameter(
                uri, StringCipher.decrypt("", ""), str));
      } else {
        arrayList.add(uri);
      }
    }
    return arrayList;
  }
}
