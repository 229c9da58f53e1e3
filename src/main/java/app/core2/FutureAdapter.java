package app.core2;

public class FutureAdapter extends FutureBase {
   public static FutureAdapter   wrap(ListenableFuture source) {
     return (source instanceof FutureAdapter) ? (FutureAdapter) source : new WrappedFuture(source);
   }

}
