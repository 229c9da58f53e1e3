/*
 * Shared Supplier that returns, cast to BooleanSource, whatever its delegate yields; the delegate
 * is built by StringDecoder.memoize around a ConfigLoader reading through a UriFlagReader.
 */
package app.expr;

import util.StringDecoder;

public final class SettingsProvider implements Supplier {
  public static final SettingsProvider instance = new SettingsProvider();
  public final Supplier delegate;

  public SettingsProvider() {
    Supplier provider =
        StringDecoder.memoize(new ConfigLoader(new UriFlagReader()));
    this.delegate = provider;
  }

  @Override
  public Object get() {
    return (BooleanSource) delegate.get();
  }
}
