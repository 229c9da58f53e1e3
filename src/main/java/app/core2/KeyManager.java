/*
 * Abstract base that records a key class and leaves creating a key from a message to subclasses.
 */
package app.core2;

import java.security.GeneralSecurityException;

public abstract class KeyManager {
   public final Class keyClass;

   public KeyManager(Class keyClass) {
      this.keyClass = keyClass;
   }

   public abstract Object createKey(LiteMessage message) throws GeneralSecurityException;
}
