/*
 * Provider whose get reads the source's bundle field at call time, so it returns whatever bundle
 * the source holds at that moment.
 */
package app.core2;

import android.os.Bundle;

public final class BundleSupplier implements Provider3 {
  public final DeprecatedSource source;

  @Override
  public final Object get() {
    return (Bundle) source.bundle;
  }

  public BundleSupplier(DeprecatedSource source) {
    this.source = source;
  }
}
