/*
 * Joins two futures into one result: a JSON object and the response data are combined into a
 * RequestHolder2.
 */
package app.core2;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

import org.json.JSONObject;

public final class CombinedJsonCallable implements Callable {
   public final ListenableFuture keyFuture;
   public final ListenableFuture jsonFuture;

   public CombinedJsonCallable(ListenableFuture jsonFuture, ListenableFuture keyFuture) {
      this.jsonFuture = jsonFuture;
      this.keyFuture = keyFuture;
   }

   @Override
   public final Object call() throws InterruptedException, ExecutionException {
      // Blocks on jsonFuture first and then on keyFuture. An interruption or a failure in either
      // future propagates to the caller.
      return new RequestHolder2((JSONObject)this.jsonFuture.get(), (ResponseData)this.keyFuture.get());
   }
}
