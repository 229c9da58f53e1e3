/*
 * For kind 0, returns the SignalConfig value lowercased with Locale.ROOT, so the result does not
 * depend on the device locale; any other kind returns a new KeyAgreementFactory.
 */
package ads.clicks;

import app.base.Preconditions;
import app.core2.KeyAgreementFactory;
import app.core2.Provider3;

import java.util.Locale;

public final class LowercaseSupplier implements Provider3 {
  public final int kind;
  public final Object source;

  public LowercaseSupplier(Object obj, int i) {
    this.kind = i;
    this.source = obj;
  }

  @Override
  public final Object get() {
    switch (kind) {
      case 0:
        String lowerCase = ((SignalConfig) source).value.toLowerCase(Locale.ROOT);
        Preconditions.checkNotNull(lowerCase);
        return lowerCase;
      default:
        return new KeyAgreementFactory();
    }
  }
}
