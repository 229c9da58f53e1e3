/*
 * One-shot hand-off that lets a thread block until a Bundle arrives from a remote call. setResult
 * stores it and notifies under the holder's lock, and awaitBundle waits on that same lock up to a
 * timeout. getBundleValue then pulls one typed entry out of the result.
 */
package app.expr;

import android.os.Bundle;
import android.util.Log;

import app.util.StringDecoder;

import java.util.concurrent.atomic.AtomicReference;

public final class BundleResult extends SettingsKey {

  public final AtomicReference holder;

  public boolean ready;

  @Override
  public final void setResult(Bundle bundle) {
    Object object = holder;
    synchronized (object) {
      try {
        holder.set(bundle);
        // ready lets a waiter that arrives after setResult skip waiting. Calling notify in finally
        // wakes a waiter even if storing throws.
        ready = true;
      } finally {
        object.notify();
      }
    }
  }

  public static final Object getBundleValue(Bundle bundle, Class type) {
    if (bundle == null) {
      return null;
    }
    Object value = bundle.get(StringDecoder.lookupString("", ""));
    if (value == null) {
      return null;
    }
    // A value of the wrong type is logged with both class names, and the ClassCastException is
    // rethrown; a null bundle or a missing entry returns null instead.
    try {
      return type.cast(value);
    } catch (ClassCastException e) {
      Object[] objects =
          new Object[] {
            type.getCanonicalName(),
            value.getClass().getCanonicalName()
          };

      String format =
          String.format(StringDecoder.lookupString("", ""), objects);
      Log.w(StringDecoder.lookupString("", ""), format, e);
      throw e;
    }
  }

  public final String awaitString(long timeoutMs) {
    return (String) getBundleValue(awaitBundle(timeoutMs), String.class);
  }

  public final Bundle awaitBundle(long timeoutMs) {
    Object object = holder;
    synchronized (object) {
      if (!ready) {
        try {
          // Interruption returns null. A timeout returns whatever holder contains, which is null
          // if setResult never ran.
          holder.wait(timeoutMs);
        } catch (InterruptedException e) {
          return null;
        }
      }
      return (Bundle) holder.get();
    }
  }

  public BundleResult() {
    super();
    this.holder = new AtomicReference();
  }
}
