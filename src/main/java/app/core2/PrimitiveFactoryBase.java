/*
 * Base for factories that build a Logger4 from key format data. It keeps a ByteString and fixes
 * the key class to KeyBase.
 */
package app.core2;

import java.security.GeneralSecurityException;

public abstract class PrimitiveFactoryBase {
   public final Class keyClass;
   public final ByteString factory;

   public abstract Logger4 createPrimitive(KeyFormat keyData) throws GeneralSecurityException;

   public PrimitiveFactoryBase(ByteString factory) {
      this.factory = factory;
      this.keyClass = KeyBase.class;
   }
}
