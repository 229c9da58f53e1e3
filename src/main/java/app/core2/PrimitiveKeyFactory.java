/*
 * Key manager for KeyTypeInfo that turns a ConnectionSettings message into a KeyPrimitive.
 */
package app.core2;

import java.security.GeneralSecurityException;

public final class PrimitiveKeyFactory extends KeyManager {
  public PrimitiveKeyFactory() {
    super(KeyTypeInfo.class);
  }

  @Override
  public final Object createKey(LiteMessage proto) throws GeneralSecurityException {
    ConnectionSettings settings = (ConnectionSettings) proto;
    // The settings' value is parsed into key-type info. The primitive is then built from that info
    // and the settings' params.
    KeyTypeInfo info = KeyInfoParser.parse(settings.getSettings().getValue()).result();
    return new KeyPrimitive(settings.getSettings().getParams(), info);
  }
}
