/*
 * Callable that defers a lookup: when called, it asks the handler's resolver for a session signal
 * using the stored context and returns the result.
 */
package app.core2;

import android.content.Context;

import java.util.concurrent.Callable;

public final class ContextCallable implements Callable {

  public final DeepLinkHandler request;
  public final Context context;

  @Override
  public final Object call() {
    return request.resolver.getSessionSignal(context);
  }

  public ContextCallable(DeepLinkHandler request, Context context) {
    this.request = request;
    this.context = context;
  }
}
