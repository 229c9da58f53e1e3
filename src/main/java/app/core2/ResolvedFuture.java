package app.core2;

/** A future that is done from the start. */
public interface ResolvedFuture extends ListenableFuture {
}
