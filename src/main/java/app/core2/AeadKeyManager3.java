/*
 * Builds the AEAD cipher for a configuration message, pairing an AEAD primitive with a MAC
 * primitive and the tag size taken from the MAC details.
 */
package app.core2;

import java.security.GeneralSecurityException;

public final class AeadKeyManager3 extends KeyManager {
   public AeadKeyManager3() {
      super(KeyTypeInfo.class);
   }

   @Override
   public final Object createKey(LiteMessage message) throws GeneralSecurityException {
      ProtoConfigMessage config = (ProtoConfigMessage)message;
      // The cast assumes the message is a ProtoConfigMessage, and any other type fails here with a
      // ClassCastException.
      return new AeadCipher((Aead)(new AeadPrimitiveFactory()).getPrimitive(config.getConfig(), Aead.class), (MacPrimitive)(new MacPrimitiveFactory()).getPrimitive(config.getDetails(), MacPrimitive.class), config.getDetails().getConfig().getTagSize());
   }
}
