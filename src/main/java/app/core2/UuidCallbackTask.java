/*
 * Answers a result by sending a JSON request to a ResultSink. It makes a random UUID and registers
 * a JsonCallbackAdapter for the handler, resource and callback under that id in
 * AdUrlHelper.lyHolder. It then sends the id and the payload, serialized by handler.responder, to
 * handler.endpoint. The cast to ResultSink happens before the try block, so a wrong argument type
 * throws without reaching the error path.
 */
package app.core2;

import java.util.UUID;

import org.json.JSONObject;
import app.util.WebUtils;
import ads.webview.AppGlobals;

public final class UuidCallbackTask implements ResultCallback8 {

  public final DeferredRequest handler;
  public final OnceRunner resource;
  public final Object payload;
  public final Completer callback;

  @Override
  public void onResult(Object o) {
    ResultSink sink = (ResultSink) o;
          try {
              WebUtils webUtils = AppGlobals.adServices.utils;
              String id = UUID.randomUUID().toString();
              // Registration comes before the send, and the same id goes into the JSON below.
              AdUrlHelper.lyHolder.register(id, new JsonCallbackAdapter(handler, resource, callback));

              JSONObject serialized = new JSONObject();
              serialized.put(StringTable.MessageBuilder.build("",""), id);
              serialized.put(StringTable.MessageBuilder.build("",""), handler.responder.toJson(payload));

              sink.onJsonResult(handler.endpoint, serialized);
          } catch (Exception e) {
              try {
                  callback.completeExceptionally(e);
                  Logger2.errorWithThrowable(StringTable.MessageBuilder.build("",""), e);
              } finally {
                  // Runs even if completing the callback or logging throws.
                  resource.initialize();
              }
          }

  }

  public UuidCallbackTask(DeferredRequest handler, OnceRunner resource, Object payload, Completer callback) {
    this.handler = handler;
    this.resource = resource;
    this.payload = payload;
    this.callback = callback;
  }
}
