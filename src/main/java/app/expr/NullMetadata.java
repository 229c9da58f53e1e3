/*
 * ProtoMetadata whose three methods all throw instead of returning a value.
 */
package app.expr;

public final class NullMetadata implements ProtoMetadata {

  @Override
  public final UnknownFieldSet getMetadata() {
    throw null;
  }

  @Override
  public final int getFlags() {
    throw null;
  }

  @Override
  public final boolean isLegacy() {
    throw null;
  }
}
