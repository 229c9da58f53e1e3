package app.core2;

public final class ResultSupplier3 implements Provider3 {
  public final RequestSource source;

  public ResultSupplier3(RequestSource source) {
    this.source = source;
  }

  @Override
  public final Object get() {
    return source.create();
  }

  public final RequestResult result() {
    return source.create();
  }
}
