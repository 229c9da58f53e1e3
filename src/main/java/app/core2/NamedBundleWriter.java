/*
 * Writes a name into the target Bundle under a fixed key, and nests the extras Bundle under
 * another key only when it has entries.
 */
package app.core2;

import android.os.Bundle;

public final class NamedBundleWriter implements ValueWriter {
   public final String name;
   public final Bundle extras;

   @Override
   public final void write(Object object) {
      Bundle bundle = (Bundle)object;
      bundle.putString(StringTable.MessageBuilder.decode("", ""), this.name);
      // extras must be non-null; when it is empty, that key is left unset.
      if (!this.extras.isEmpty()) {
         bundle.putBundle(StringTable.MessageBuilder.decode("", ""), this.extras);
      }

   }

   public NamedBundleWriter(String name, Bundle extras) {
      this.name = name;
      this.extras = extras;
   }
}
