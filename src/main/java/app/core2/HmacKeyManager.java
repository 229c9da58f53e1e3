/*
 * Turns a PrivacyMessage key into an HmacPrimitive built from the key's raw bytes.
 */
package app.core2;

import java.security.GeneralSecurityException;

public final class HmacKeyManager extends KeyManager {
   public HmacKeyManager() {
      super(KeyTypeInfo.class);
   }

   @Override
   public final Object createKey(LiteMessage message) throws GeneralSecurityException {
      PrivacyMessage key = (PrivacyMessage)message;
      // Hands over the byte array copy from the key value. Any other message type fails at the
      // cast.
      return new HmacPrimitive(key.getKeyValue().toByteArray());
   }
}
