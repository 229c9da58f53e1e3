/*
 * Supplies one of three values by kind: a FormatKind matched from a SignalConfig's string for kind
 * 0, a new DataflowGate for kind 1, and otherwise a ListenerSet over a set taken from a SetMerger.
 */
package ads.clicks;

import app.expr.DataflowGate;
import app.base.Preconditions;
import ads.internal.FormatKind;
import app.core2.ListenerSet;
import app.core2.Provider3;
import app.core2.SetMerger;
import app.core2.Supplier;
import ads.strings.StringCipher;

import java.util.Set;

public final class LoaderSupplier implements Provider3 {
  public final int kind;
  public final Object source;

  public LoaderSupplier(Object obj, int i) {
    this.kind = i;
    this.source = obj;
  }

  @Override
  public final Object get() {
    FormatKind formatKind;
    switch (kind) {
      case 0:
        String str = ((SignalConfig) source).value;
        int c = -1;
        // The string is switched on its hashCode and then confirmed with equals against a
        // decrypted name, mapping four names to codes 0 to 3; a hash match with different text
        // leaves the code at -1.
        switch (str.hashCode()) {
          case -1999289321:
            if (str.equals(StringCipher.decrypt("", ""))) {
              c = 2;
              break;
            }
            break;
          case -1372958932:
            if (str.equals(StringCipher.decrypt("", ""))) {
              c = 1;
              break;
            }
            break;
          case 543046670:
            if (str.equals(StringCipher.decrypt("", ""))) {
              c = 3;
              break;
            }
            break;
          case 1951953708:
            if (str.equals(StringCipher.decrypt("", ""))) {
              c = 0;
              break;
            }
            break;
        }
        // Code -1, meaning no name matched, falls to FormatKind.NONE, so an unknown string does
        // not fail.
        if (c == 0) {
          formatKind = FormatKind.PRIMARY;
        } else if (c == 1) {
          formatKind = FormatKind.SECONDARY;
        } else if (c == 2) {
          formatKind = FormatKind.TERTIARY;
        } else if (c == 3) {
          formatKind = FormatKind.QUATERNARY;
        } else {
          formatKind = FormatKind.NONE;
        }
        Preconditions.checkNotNull(formatKind);
        return formatKind;
      case 1:
        return new DataflowGate();
      default:
        // source must be a SetMerger, and each call builds a new ListenerSet.
        Set set = ((SetMerger) (Supplier) source).get();
        return new ListenerSet(set);
    }
  }
}
