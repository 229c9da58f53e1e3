/*
 * Thread-local whose value starts as Boolean.FALSE in each thread.
 */
package app.api.internal;

public final class ThreadFlag extends ThreadLocal {

  @Override
  public final Object initialValue() {
    return Boolean.FALSE;
  }
}
