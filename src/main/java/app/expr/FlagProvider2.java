/*
 * Lazily created singleton that looks up string values by name. When the permission checked in
 * getInstance is granted, it keeps the Context and registers a SettingsObserver on
 * UrlConstants.BASE_URI and its descendants; otherwise both fields are null and every lookup
 * returns null. lookup also returns null while the user is locked, and when the read throws one of
 * three runtime exceptions, which it logs with the name.
 */
package app.expr;

import android.content.Context;
import android.util.Log;

import javax.annotation.Nullable;

import androidx.core.content.ContextCompat;
import app.core2.PropertyLookup;
import util.StringDecoder;

public final class FlagProvider2 implements StringLookup {
  public static FlagProvider2 instance;
  @Nullable public final Context context;
  @Nullable public final SettingsObserver observer;

  public FlagProvider2(Context context) {
    this.context = context;
    this.observer = new SettingsObserver();
    context
        .getContentResolver()
        .registerContentObserver(UrlConstants.BASE_URI, /* notifyForDescendants= */ true, observer);
  }

  public FlagProvider2() {
    this.context = null;
    this.observer = null;
  }

  public static FlagProvider2 getInstance(Context context) {
    // Locking on the class makes the null check and the assignment atomic, so at most one instance
    // is ever created.
    synchronized (FlagProvider2.class) {
      if (instance == null) {
        // The choice is fixed on the first call: a permission granted later does not replace a
        // cached instance built without a context.
        instance =
            ContextCompat.checkSelfPermission(context, StringDecoder.decode("", ""))
                    == 0
                ? new FlagProvider2(context)
                : new FlagProvider2();
      }
      return instance;
    }
  }

  @Nullable
  @Override
  public final String lookup(String name) {
    Context context = this.context;
    if (context == null) {
      return null;
    }

    if (UserUnlockChecker.checkUserLocked(context)) {
      return null;
    }

    // Only IllegalStateException, SecurityException and NullPointerException are caught; any other
    // exception from the read reaches the caller.
    try {
      return (String) androidx.appcompat.widget.o_2.i(new PropertyLookup(this, name));
    } catch (IllegalStateException | SecurityException | NullPointerException e) {
      Log.e(
          StringDecoder.decode("", ""),
          StringDecoder.decode("", "") + name,
          e);
    }
    return null;
  }
}
