/*
 * Calls two methods on the delegate and rethrows anything they throw, including Errors, wrapped in
 * a WrappedException4 built from the original throwable.
 */
package app.core2;

public final class SafeFlagAccessor {
  public final RemoteTarget delegate;

  public SafeFlagAccessor(RemoteTarget delegate) {
    this.delegate = delegate;
  }

  public final void setEnabled(boolean value) throws WrappedException4 {
    try {
      delegate.setImmersiveMode(value);
    } catch (Throwable th) {
      throw new WrappedException4(th);
    }
  }

  public final boolean isEnabled() throws WrappedException4 {
    try {
      return delegate.isInitialized();
    } catch (Throwable th) {
      throw new WrappedException4(th);
    }
  }
}
