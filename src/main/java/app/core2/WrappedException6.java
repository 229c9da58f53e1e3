/*
 * A GeneralSecurityFailure that only wraps a cause.
 */
package app.core2;

public final class WrappedException6 extends GeneralSecurityFailure {
   public WrappedException6(Throwable cause) {
      super(cause);
   }
}
