/*
 * Static fields shared across the process: a counter, an initialized flag and a lock object.
 */
package app.base;

import javax.annotation.concurrent.GuardedBy;

public final class SharedState {
  public static int refCount;
  @GuardedBy("sLock")
  public static boolean initialized;
  public static final Object lock = new Object();
}
