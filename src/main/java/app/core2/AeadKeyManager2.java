/*
 * Key manager for SettingsMessage keys: it parses serialized keys, supplies an AeadKeyFormat
 * factory and reports symmetric key material.
 */
package app.core2;

import java.security.GeneralSecurityException;

public final class AeadKeyManager2 extends KeyManagerBase2 {

  public AeadKeyManager2() {
    super(SettingsMessage.class, new SettingsKeyFormats());
  }

  @Override
  public String getKeyType() {
    return StringTable.MessageBuilder.decode("", "");
  }

  @Override
  public LiteMessage parseKey(BinaryValue serializedFormat) throws InvalidProtocolException {
    return SettingsMessage.parseFrom(serializedFormat, ExtensionRegistry.EMPTY);
  }

  @Override
  public KeyFormatFactory newKeyFactory() {
    return new AeadKeyFormat();
  }

  @Override
  public KeyMaterialType keyMaterialType() {
    return KeyMaterialType.SYMMETRIC;
  }

  @Override
  public void validateKey(LiteMessage key) throws GeneralSecurityException {
    // A key passes validation only if AesKeyChecks.requireZero accepts its version.
    AesKeyChecks.requireZero(((SettingsMessage) key).getVersion());
  }
}
