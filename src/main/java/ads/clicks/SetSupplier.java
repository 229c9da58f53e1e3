/*
 * Supplies by kind either a new one-element HashSet holding the SignalConfig value lowercased with
 * Locale.ROOT, a new DefaultRegistry, or, for any other kind, the raw SignalConfig value
 * unchanged.
 */
package ads.clicks;

import app.core2.DefaultRegistry;
import app.core2.Provider3;

import java.util.HashSet;
import java.util.Locale;

public final class SetSupplier implements Provider3 {
  public final int kind;
  public final Object signalConfig;

  public SetSupplier(Object obj, int i) {
    this.kind = i;
    this.signalConfig = obj;
  }

  @Override
  public final Object get() {
    switch (kind) {
      case 0:
        SignalConfig signalConfig = (SignalConfig) this.signalConfig;
        HashSet hashSet = new HashSet<>();
        hashSet.add(signalConfig.value.toLowerCase(Locale.ROOT));
        return hashSet;
      case 1:
        return new DefaultRegistry();
      default:
        return ((SignalConfig) this.signalConfig).value;
    }
  }
}
