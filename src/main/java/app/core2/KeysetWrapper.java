/*
 * Presents a KeyManagerBase2 as a KeysetHandleSource. Each primitive request produces a new
 * PrimitiveWrapperImpl over that same set.
 */
package app.core2;

import java.security.GeneralSecurityException;
import java.util.Set;

import app.stringtable.MessageBuilder;

public final class KeysetWrapper implements KeysetHandleSource {
   public final KeyManagerBase2 primitiveSet;

   public KeysetWrapper(KeyManagerBase2 primitiveSet) {
      this.primitiveSet = primitiveSet;
   }

   @Override
   public final PrimitiveWrapper getPrimitiveWrapper() {
      // Uses the set's own default primitive class.
      return new PrimitiveWrapperImpl(this.primitiveSet, this.primitiveSet.defaultPrimitiveClass);
   }

   @Override
   public final Class getKeyClass() {
      return null;
   }

   @Override
   public final Set getKeys() {
      // The supported primitive classes of the set serve as the key set.
      return this.primitiveSet.getSupportedClasses();
   }

   @Override
   public final Class getPrimitiveClass() {
      // Reports the concrete class of the wrapped set object.
      return this.primitiveSet.getClass();
   }

   @Override
   public final PrimitiveWrapper getPrimitive(Class primitiveClass) throws GeneralSecurityException {
      // The wrapper constructor signals an unsupported class with IllegalArgumentException. This
      // is converted into the GeneralSecurityException that the interface declares.
      try {
         return new PrimitiveWrapperImpl(this.primitiveSet, primitiveClass);
      } catch (IllegalArgumentException e) {
         throw new GeneralSecurityException(MessageBuilder.build("", ""), e);
      }
   }
}
