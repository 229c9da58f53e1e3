/*
 * Holds a flag constant that is nonzero only on API level 31 and above.
 */
package app.expr;

import android.os.Build;

public final class PendingIntentFlags {
  public static final int PENDING_INTENT_FLAG;

  static {
    PENDING_INTENT_FLAG = Build.VERSION.SDK_INT >= 31 ? 33554432 : 0;
  }
}
