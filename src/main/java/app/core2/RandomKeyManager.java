/*
 * Manages keys whose material is 32 fresh random bytes. keyFormats offers two named templates,
 * parseKey reads a KeyFormatProto from bytes with an empty extension registry, and normalizeKey
 * builds a new KeyProto from random bytes, ignoring the format's contents.
 */
package app.core2;

import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import stringtable.StringDecoder;

/** Key manager whose keys hold 32 random bytes. */
public final class RandomKeyManager extends KeyFormatFactory {

  public RandomKeyManager() {
    super(KeyFormatProto.class);
  }

  /**
   * Returns a read-only map of two templates built from the same format builder, tagged 1 and 3.
   */
  @Override
  public final Map keyFormats() throws GeneralSecurityException {
    HashMap map = new HashMap();
    KeyTemplate firstTemplate = new KeyTemplate(KeyFormatProto.newBuilder(), 1);
    map.put(StringDecoder.decode("", ""), firstTemplate);
    KeyTemplate secondTemplate = new KeyTemplate(KeyFormatProto.newBuilder(), 3);
    map.put(StringDecoder.decode("", ""), secondTemplate);
    return Collections.unmodifiableMap(map);
  }

  @Override
  public final LiteMessage parseKey(BinaryValue byteString) throws InvalidProtocolException {
    return KeyFormatProto.parseFrom(byteString, ExtensionRegistry.EMPTY);
  }

  /**
   * Accepts any KeyFormatProto; only the cast can fail, for a message of another type.
   */
  @Override
  public final void validateKeyFormat(LiteMessage messageLite) throws GeneralSecurityException {
    KeyFormatProto keyFormat = (KeyFormatProto) messageLite;
  }

  @Override
  public final LiteMessage normalizeKey(LiteMessage messageLite) throws GeneralSecurityException {
    KeyFormatProto keyFormat = (KeyFormatProto) messageLite;
    MessageBuilder builder = KeyProto.newBuilder();
    builder.ensureOwnCopy();
    KeyProto.clearFlags((KeyProto) builder.message);
    // Every call yields a different key; the passed format does not affect the bytes.
    byte[] generate = RandomBytes.generate(32);
    BinaryValue byteString = BinaryValue.copyFrom(generate, 0, generate.length);
    builder.ensureOwnCopy();
    KeyProto.setKey((KeyProto) builder.message, byteString);
    return (KeyProto) builder.build();
  }
}
