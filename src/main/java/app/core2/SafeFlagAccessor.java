package app.core2;

public final class SafeFlagAccessor {
  public final RemoteTarget delegate;

  public SafeFlagAccessor(RemoteTarget delegate) {
    this.delegate = delegate;
  }

  public final void setEnabled(boolean value) throws SafeAccessException {
    try {
      delegate.setEnabled(value);
    } catch (Throwable th) {
      throw new SafeAccessException(th);
    }
  }

  public final boolean isEnabled() throws SafeAccessException {
    try {
      return delegate.isEnabled();
    } catch (Throwable th) {
      throw new SafeAccessException(th);
    }
  }
}
