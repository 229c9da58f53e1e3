/*
 * Shared Supplier that forwards get to a delegate built by StringDecoder.memoize around a
 * ConfigLoader over a UriLifecycle, casting each result to Resettable; any other result type
 * raises ClassCastException.
 */
package app.expr;

import util.StringDecoder;

public final class ConfigProvider implements Supplier {
  public static final ConfigProvider instance = new ConfigProvider();
  public final Supplier delegate;

  public ConfigProvider() {
    this.delegate =
        StringDecoder.memoize(
            new ConfigLoader(
                new UriLifecycle()));
  }

  @Override
  public Resettable get() {
    return (Resettable) delegate.get();
  }
}
