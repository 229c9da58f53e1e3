/*
 * Mutable record tied to a RegistryHolder that Objects.requireNonNull enforces at construction,
 * with public status, timestamp and payload fields.
 */
package app.expr;

import java.util.Objects;

public final class PendingCall {
  public final RegistryHolder owner;
  public int status;
  public long timestamp;
  public Object payload;

  public PendingCall(RegistryHolder owner) {
    this.owner = Objects.requireNonNull(owner);
  }
}
