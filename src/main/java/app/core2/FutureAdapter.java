package app.core2;

public class FutureAdapter extends FutureBase {
   public FutureAdapter() {
   }

   /** A future already failed with the given error. */
   public FutureAdapter(Throwable error) {
      setException(error);
   }

   public static FutureAdapter   wrap(ListenableFuture source) {
     return (source instanceof FutureAdapter) ? (FutureAdapter) source : new WrappedFuture(source);
   }

}
