/*
 * Wraps an input stream in a JsonReader inside a ParsedMessage, attaches the request's extras
 * Bundle converted to JSON text, and returns the message as an already completed future.
 */
package ads.clicks;

import android.os.Bundle;
import android.util.JsonReader;

import app.remote2.SessionHolder;
import app.core2.Function;
import app.core2.ListenableFuture;
import app.core2.Futures;
import app.core2.RequestParcel;
import ads.strings.StringCipher;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.json.JSONException;

public final class JsonReaderFunction implements Function {
  public final RequestParcel loader;

  public JsonReaderFunction(RequestParcel parcelableBase) {
    this.loader = parcelableBase;
  }

  @Override
  public final ListenableFuture apply(Object obj) throws IOException {
    RequestParcel parcelableBase = this.loader;
    InputStream inputStream = (InputStream) obj;
    ParsedMessage parsedMessage =
        new ParsedMessage(new JsonReader(new InputStreamReader(inputStream)));
    Bundle bundle = parcelableBase.extras;
    try {
      // A JSONException from the conversion does not fail the step; a decrypted fallback string is
      // stored in json instead.
      parsedMessage.json = SessionHolder.INSTANCE.config.bundleToJson(bundle).toString();
    } catch (JSONException e) {
      parsedMessage.json = StringCipher.decrypt("", "");
    }
    return Futures.immediateFuture(parsedMessage);
  }
}
