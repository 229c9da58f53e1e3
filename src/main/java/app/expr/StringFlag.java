/*
 * Flag value whose raw form convert returns unchanged, with the key and default supplied by the
 * caller.
 */
package app.expr;

import javax.annotation.Nullable;

public final class StringFlag extends FlagValue {

  @Override
  @Nullable
  public final Object convert(Object value) {
    return value;
  }

  public StringFlag(FlagBuilder window, String key, String defaultValue) {
    super(window, key, defaultValue);
  }
}
