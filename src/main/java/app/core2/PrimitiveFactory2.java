/*
 * A PrimitiveWrapper for MarkerInterface2. It uses that interface as both key and primitive class
 * and wraps each store in a MarkerWrapper.
 */
package app.core2;

import java.security.GeneralSecurityException;
import java.util.logging.Logger;

public final class PrimitiveFactory2 implements PrimitiveWrapper {
   private static final Logger logger = Logger.getLogger(PrimitiveFactory2.class.getName());

   @Override
   public final Class getKeyClass() {
      return MarkerInterface2.class;
   }

   @Override
   public final Class getPrimitiveClass() {
      return MarkerInterface2.class;
   }

   @Override
   public final Object wrap(ResponseStore store) throws GeneralSecurityException {
      // Returns a new MarkerWrapper for every call, built over the given store.
      return new MarkerWrapper(store);
   }
}
