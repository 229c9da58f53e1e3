/*
 * Holder of four values set once by the constructor: an AdsRuntimeConfig, an AdsRuntimeFactory, a
 * boxed Long that may be null and a string label.
 */
package app.core2;

public final class TrackRecord {
  public final AdsRuntimeConfig name;
  public final AdsRuntimeFactory position;
  public final Long type;

  public TrackRecord(AdsRuntimeConfig effectiveRequestHandler, AdsRuntimeFactory contract, Long iteration, String message) {
    this.name = effectiveRequestHandler;
    this.position = contract;
    this.type = iteration;
    this.label = message;
  }

  public final String label;
}
