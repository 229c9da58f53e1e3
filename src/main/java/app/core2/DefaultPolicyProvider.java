package app.core2;

import shared.LoggerImpl;

/** Supplies {@link RollingHashUtil#DEFAULT_LOGGER} as the default policy. */
public final class DefaultPolicyProvider implements PolicySource {

  public DefaultPolicyProvider() {}

  @Override
  public LoggerImpl getDefaultPolicy() {
    return RollingHashUtil.DEFAULT_LOGGER;
  }
}
