package app.core2;

import java.security.GeneralSecurityException;

public final class KeyFactory2 extends KeyPrimitiveFactory {
  @Override
  public final Object createFromProto(ProtoMessage keyProto) throws GeneralSecurityException {
    return new KeyImpl(((PrivacyMessage) keyProto).getKeyValue().toBytes());
  }

  public KeyFactory2() {
    super(KeyTypeInfo.class);
  }
}
