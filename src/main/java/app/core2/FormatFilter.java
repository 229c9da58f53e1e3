/*
 * Stateless singleton check that accepts exactly the type values 1 and 2 and rejects every other
 * value.
 */
package app.core2;

public final class FormatFilter implements app.core2.ValueChecker {

   public static final FormatFilter INSTANCE = new FormatFilter();

   @Override
   public final boolean isValid(int type) {
      boolean isFirst;
      if (type == 1) {
         isFirst = true;
      } else {
         isFirst = false;
      }

      if (isFirst) {
         return true;
      } else {
         return type == 2;
      }
   }
}
