/*
 * Options key whose equality depends only on accountName. That field is always null, so every
 * ScopeKey is equal to every other and all share one hash code. DEFAULT_KEY is a shared instance.
 */
package app.base;

import java.util.Arrays;

import app.api.Api;

public final class ScopeKey implements Api.ApiOptionsKey {
  public static final ScopeKey DEFAULT_KEY = new ScopeKey();
  public final String accountName = null;

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof ScopeKey)) {
      return false;
    }
    ScopeKey scopeKey = (ScopeKey) other;
    return ObjectHelper.equal(this.accountName, scopeKey.accountName);
  }

  @Override
  public final int hashCode() {
    // Hashes the same field that equals compares, so equal keys always have equal hashes.
    return Arrays.hashCode(new Object[]{this.accountName});
  }
}
