/*
 * Every accessor throws NullPointerException through throw null, so no method returns normally.
 */
package app.core2;

public final class NullValue
    implements MessageAccessor {

  @Override
  public final ProtoMessage getDefaultMessage() {
    throw null;
  }

  @Override
  public final boolean isInitialized() {
    throw null;
  }

  @Override
  public final int getSerializedSize() {
    throw null;
  }
}
