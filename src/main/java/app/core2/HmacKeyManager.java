package app.core2;

import java.security.GeneralSecurityException;

public final class HmacKeyManager extends KeyManager {
   public HmacKeyManager() {
      super(KeyTypeInfo.class);
   }

   @Override
   public final Object createPrimitive(LiteMessage message) throws GeneralSecurityException {
      HmacKey key = (HmacKey)message;
      return new HmacPrimitive(key.getKeyValue().toByteArray());
   }
}
