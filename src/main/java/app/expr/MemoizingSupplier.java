/*
 * Supplier that calls its delegate once and caches the result. It uses double-checked locking on a
 * volatile flag, so calls after the first read the value without locking.
 */
package app.expr;

import java.io.Serializable;

import javax.annotation.CheckForNull;

import app.text.StringDecoder;

public final class MemoizingSupplier implements Serializable, Supplier {

  public final Supplier delegate;
  /**
   * Transient, so a deserialized copy starts uninitialized and calls the delegate again on its
   * first get.
   */
  public transient volatile boolean initialized;
  @CheckForNull public transient Object value;

  public MemoizingSupplier(Supplier delegate) {
    this.delegate = delegate;
  }

  @Override
  public final Object get() {
    if (!initialized) {
      synchronized (this) {
        if (!initialized) {
          Object t = this.delegate.get();
          this.value = t;
          // The value is stored before the volatile flag is set, so any thread that reads
          // initialized as true also sees the value.
          initialized = true;
          return t;
        }
      }
    }
    return this.value;
  }

  @Override
  public final String toString() {
    return StringDecoder.decode("", "")
        + (this.initialized
            ? StringDecoder.decode("", "") + this.value + StringDecoder.decode("", "")
            : this.delegate)
        + StringDecoder.decode("", "");
  }
}
