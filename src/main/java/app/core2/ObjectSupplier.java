/*
 * Provider creating a fresh object on each get call: a CryptoKeyFactory for kind 0, a
 * RetryPolicy(15, 16, 1005) for kind 1, and a FactoryModule for any other kind.
 */
package app.core2;

public final class ObjectSupplier implements Provider3 {
   public final int kind;

   @Override
   public final Object get() {
      switch(this.kind) {
         case 0:
            return new CryptoKeyFactory();
         case 1:
            return new RetryPolicy(15, 16, 1005);
         default:
            return new FactoryModule();
      }
   }

   public ObjectSupplier(int kind) {
      this.kind = kind;
   }
}
