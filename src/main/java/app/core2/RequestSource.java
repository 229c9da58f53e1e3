/*
 * Fetcher reporting type 24; each fetch submits NullCallable.INSTANCE to the executor and returns
 * the future for that task.
 */
package app.core2;

public final class RequestSource implements Fetcher {
   public final ListeningExecutorService provider;

   @Override
   public final int getType() {
      return 24;
   }

   @Override
   public final ListenableFuture fetch() {
      return this.provider.submitTask(NullCallable.INSTANCE);
   }

   public RequestSource(ListeningExecutorService provider) {
      super();
      this.provider = provider;
   }
}
