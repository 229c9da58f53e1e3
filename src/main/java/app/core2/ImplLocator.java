/*
 * Holds a shared DefaultImpl and an ImplService loaded once by reflection from a class name. impl
 * stays null if that class cannot be loaded or built.
 */
package app.core2;

public final class ImplLocator {
   public static final DefaultImpl DEFAULT_IMPL = new DefaultImpl();
   public static final ImplService impl;

   static {
      ImplService loaded = null;
      try {
         // Needs an accessible no-argument constructor; any failure is caught, and impl is left
         // null.
         loaded = (ImplService)Class.forName(StringTable.MessageBuilder.decode("", "")).getDeclaredConstructor().newInstance();
      } catch (Exception e) {
         // stays null when the implementation cannot be loaded
      }
      impl = loaded;
   }
}
