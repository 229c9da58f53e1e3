/*
 * Holds a list of futures. The single-holder constructor wraps the holder with
 * Futures.immediateFuture inside an immutable one-element list.
 */
package app.core2;

import java.util.Collections;
import java.util.List;

public final class ResponseHolder {

  public final List items;

  public ResponseHolder(ComponentHolder holder) {
    super();
    this.items = Collections.singletonList(Futures.immediateFuture(holder));
  }

  public ResponseHolder(List items) {
    super();
    this.items = items;
  }
}
