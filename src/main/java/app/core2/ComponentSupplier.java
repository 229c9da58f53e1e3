/*
 * Provider3 whose kind picks what get makes. Kind 0 yields a new WebViewFactory on each call, and
 * any other kind yields a new IntTriple(13, 14, 1004).
 */
package app.core2;

public final class ComponentSupplier implements Provider3 {
  public final int kind;

  public ComponentSupplier(int kind) {
    this.kind = kind;
  }

  @Override
  public final Object get() {
    switch (kind) {
      case 0:
        return new WebViewFactory();
      default:
        return new IntTriple(13, 14, 1004);
    }
  }
}
