package app.core2;

import java.security.GeneralSecurityException;

/**
 * Creates {@link PrimitiveKey}s.
 */
public final class PrimitiveKeyManager extends KeyPrimitiveFactory {

  public PrimitiveKeyManager() {
    super(KeyTypeInfo.class);
  }

  @Override
  public Object createPrimitive(ProtoMessage key)
      throws GeneralSecurityException {
    KeyProto keyProto = (KeyProto) key;
    return new PrimitiveKey(keyProto.getParams().getKeyValue());
  }
}
