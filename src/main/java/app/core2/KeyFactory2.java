/*
 * Key manager for KeyTypeInfo that builds a KeyImpl from the raw key bytes of a PrivacyMessage;
 * any other message type fails the cast.
 */
package app.core2;

import java.security.GeneralSecurityException;

public final class KeyFactory2 extends KeyManager {
  @Override
  public final Object createKey(LiteMessage keyProto) throws GeneralSecurityException {
    return new KeyImpl(((PrivacyMessage) keyProto).getKeyValue().toByteArray());
  }

  public KeyFactory2() {
    super(KeyTypeInfo.class);
  }
}
