/*
 * Provider whose get returns the SourceHolder's source field as it is at the time of the call.
 */
package app.core2;

public final class ValueSupplier9 implements Provider3 {
  public final SourceHolder source;

  public ValueSupplier9(SourceHolder source) {
    this.source = source;
  }

  @Override
  public Object get() {
    return source.source;
  }
}
