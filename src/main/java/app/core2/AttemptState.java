/*
 * Mutable holder for a count, a timestamp and a value, tied to an ExtensionRegistry that must not
 * be null.
 */
package app.core2;

import java.util.Objects;

public final class AttemptState {
   public int count;
   public long timestamp;
   public Object value;
   public final ExtensionRegistry handler;

   public AttemptState(ExtensionRegistry handler) {
      super();
      Objects.requireNonNull(handler);
      this.handler = handler;
   }
}
