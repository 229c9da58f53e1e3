/*
 * Provider that, on each call, casts the container's payload to EventPair and returns its
 * metadata's response parser.
 */
package app.core2;

public final class ResultSupplier3 implements Provider3 {
  public final AdsContainer source;

  public ResultSupplier3(AdsContainer source) {
    this.source = source;
  }

  @Override
  public final Object get() {
    return getResult();
  }

  public final ResponseParser3 getResult() {
    return ((EventPair) source.payload).metadata.responseParser;
  }
}
