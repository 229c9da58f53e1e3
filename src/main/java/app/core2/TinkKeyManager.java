/*
 * Key manager for SettingsMessage9 keys that yields MacVerifier primitives. It parses keys from
 * bytes with an empty extension registry and marks them as public asymmetric material.
 */
package app.core2;

import java.security.GeneralSecurityException;

import app.strings.StringTable;

public final class TinkKeyManager extends KeyManagerBase2 {
  public TinkKeyManager() {
    super(SettingsMessage9.class, new KeyTypeRegistration(MacVerifier.class, 1));
  }

  @Override
  public final LiteMessage parseKey(BinaryValue binaryValue) throws InvalidProtocolException {
    return SettingsMessage9.parseFrom(binaryValue, ExtensionRegistry.EMPTY);
  }

  @Override
  public final String getKeyType() {
    return StringTable.lookup("", "");
  }

  @Override
  public final void validateKey(LiteMessage messageLite) throws GeneralSecurityException {
    SettingsMessage9 bufferBuilder = (SettingsMessage9) messageLite;
    // Passes the bit field to AesKeyChecks.requireZero and the config to ParamsValidator. A throw
    // from either one rejects the key.
    AesKeyChecks.requireZero(bufferBuilder.getBitField());
    ParamsValidator.validate(bufferBuilder.getConfig());
  }

  @Override
  public final KeyMaterialType keyMaterialType() {
    return KeyMaterialType.ASYMMETRIC_PUBLIC;
  }
}
