/*
 * Implements one Function whose behavior is chosen by the integer kind set at construction, with
 * target cast to a different type in each branch. Kind 0 loads a signal through a ClickUrlHandler
 * and maps it together with the incoming Uri. Kind 1 parses a JSON object into an AdConfigParser
 * and pairs it with a reader built from the parser's config. Kind 2 converts a Bundle to JSON and
 * hands it to another Function. Kind 3 dispatches a tracking event and then starts a load, or
 * fails with ServerException. Any other kind wraps a Mapper result in an already completed future.
 */
package ads.clicks;

import android.net.Uri;
import android.os.Bundle;

import app.remote2.SessionHolder;
import app.core2.TrackEvent;
import app.core2.AdRequestConfig;
import app.core2.AdResponseParser;
import app.core2.ConfigMessage5;
import app.core2.ConfigMessage5Builder;
import app.core2.ExecutorProvider2;
import app.core2.EventPair;
import app.core2.Function;
import app.core2.ListenableFuture;
import app.core2.Futures;
import app.core2.ListenerRegistry3;
import app.core2.Mapper;
import ads.internal.RequestCallbackHolder;
import app.core2.RequestConfig;
import ads.internal.RequestHandler;
import app.core2.AdConfigParser;
import ads.internal.ServerException;
import app.core2.SettingsMessage11;
import app.core2.Token;
import app.core2.TokenBuilder;
import ads.strings.StringCipher;

import java.io.StringReader;

import org.json.JSONObject;

public final class ChainedFunction implements Function {
  /**
   * Selects the branch in apply; the constructor does not check it, so every value other than 0 to
   * 3 falls to the Mapper branch.
   */
  public final int kind;
  /**
   * Receiver for the chosen branch; its runtime type must match the branch's cast, or apply throws
   * ClassCastException.
   */
  public final Object target;

  public ChainedFunction(Object obj, int i) {
    this.kind = i;
    this.target = obj;
  }

  @Override
  public final ListenableFuture apply(Object obj) throws Exception {
    switch (kind) {
      case 0:
        {
          ClickUrlHandler clickUrlHandler = (ClickUrlHandler) target;
          Uri uri = (Uri) obj;
          // The returned future completes on clickUrlHandler.taskRunner with whatever
          // UriOrRequestMapper, created in mode 0, builds from the loaded signal and this Uri.
          return Futures.transform(
              clickUrlHandler.loadSignal(StringCipher.decrypt("", "")),
              new UriOrRequestMapper(clickUrlHandler, uri, 0),
              clickUrlHandler.taskRunner);
        }
      case 1:
        {
          AdResponseParser contentDelegate = (AdResponseParser) target;
          JSONObject jSONObject = (JSONObject) obj;
          AdRequestConfig adConfig = contentDelegate.config;
          com.facebook.appevents.e_2 reader = new com.facebook.appevents.e_2(adConfig, 4);
          // The JSON object is turned back into text so AdConfigParser can read it as a stream;
          // the pair is returned as an already completed future, so no executor is involved.
          String json = jSONObject.toString();
          AdConfigParser parser = AdConfigParser.parse(new StringReader(json));
          return Futures.immediateFuture(new EventPair(reader, parser));
        }
      case 2:
        {
          Function contextCallable = (Function) target;
          Bundle bundle = (Bundle) obj;
          return contextCallable.apply(SessionHolder.INSTANCE.config.bundleToJson(bundle));
        }
      case 3:
        {
          RequestHandler requestHandler = (RequestHandler) target;
          RequestCallbackHolder requestCallbackHolder = (RequestCallbackHolder) obj;
          // The holder, its response and its settings must all be present; every other case ends
          // in the ServerException below.
          if (requestCallbackHolder != null && requestCallbackHolder.response != null) {
            ExecutorProvider2 settings = requestCallbackHolder.settings;
            if (settings != null) {
              RequestConfig requestConfig = (RequestConfig) settings;
              TokenBuilder tokenBuilder = Token.newBuilder();
              ConfigMessage5Builder configBuilder = ConfigMessage5.newBuilder();
              // ensureOwnCopy runs before each write to the builder's message, so the default
              // SettingsMessage11 is set on a message this builder owns.
              configBuilder.ensureOwnCopy();
              SettingsMessage11 settingsMessage = SettingsMessage11.getDefaultInstance();
              configBuilder.ensureOwnCopy();
              ConfigMessage5.setConfig((ConfigMessage5) configBuilder.message, settingsMessage);
              tokenBuilder.setConfig(configBuilder);
              Token token = (Token) tokenBuilder.build();
              ListenerRegistry3 listener =
                  requestCallbackHolder.response.request.get().settings;
              // The token event reaches the request's listener registry before load is called, so
              // listeners see it even if loading later fails.
              listener.dispatchEvent(new TrackEvent(token, 3));
              return requestHandler.load(requestCallbackHolder.response, requestConfig.serializer);
            }
          }
          // Reached when the holder, its response or its settings is null; error code 1 is paired
          // with a decrypted message.
          String message = StringCipher.decrypt("", "");
          throw new ServerException(1, message);
        }
      default:
        // The Mapper runs synchronously on the calling thread, so an exception from it propagates
        // out of apply instead of failing the future.
        return Futures.immediateFuture(((Mapper) target).apply(obj));
    }
  }
}
