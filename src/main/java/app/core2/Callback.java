/*
 * Declares a callback that is attached to an adapter and later finished.
 */
package app.core2;

import graphics.dashes.CallbackAdapter;

public interface Callback {
  void attach(CallbackAdapter cb);

  void finish();
}
