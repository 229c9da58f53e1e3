package app.core2;

import app.policy.DataLogger;

/** Supplies {@link RollingHashUtil#NULL_KEY_HOLDER} as the default policy. */
public final class DefaultPolicyProvider implements PolicySource {

  public DefaultPolicyProvider() {}

  @Override
  public DataLogger getDefaultPolicy() {
    return RollingHashUtil.NULL_KEY_HOLDER;
  }
}
