/*
 * Turns a key message into a PrimitiveKey built from its key value, registering KeyTypeInfo.class
 * with the base manager.
 */
package app.core2;

import java.security.GeneralSecurityException;

/**
 * Creates {@link PrimitiveKey}s.
 */
public final class PrimitiveKeyManager extends KeyManager {

  public PrimitiveKeyManager() {
    super(KeyTypeInfo.class);
  }

  @Override
  public Object createKey(LiteMessage key)
      throws GeneralSecurityException {
    // A message that is not a KeyMessage fails here with a ClassCastException.
    KeyMessage keyProto = (KeyMessage) key;
    return new PrimitiveKey(keyProto.getKeyValue());
  }
}
