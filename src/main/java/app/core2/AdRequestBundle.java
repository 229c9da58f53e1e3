/*
 * Immutable holder that keeps a request spec, an ad size and a callback together as one value; the
 * constructor stores its three arguments as given.
 */
package app.core2;

public final class AdRequestBundle {

  public final ListeningExecutorService requestSpec;
  public final AdDimensions adSize;
  public final ScheduledTaskHandler2 callback;

  public AdRequestBundle(
      ListeningExecutorService requestSpec, AdDimensions adSize, ScheduledTaskHandler2 callback) {
    this.requestSpec = requestSpec;
    this.adSize = adSize;
    this.callback = callback;
  }
}
