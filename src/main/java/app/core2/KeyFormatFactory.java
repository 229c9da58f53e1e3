/*
 * Base for per-key-type helpers. Subclasses parse serialized keys, validate a key format, and turn
 * a format into a key message through normalizeKey, while keyClass records the format's message
 * class. keyFormats defaults to an empty map for types with no named formats.
 */
package app.core2;

import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.Map;

public abstract class KeyFormatFactory {
    public final Class keyClass;

    public KeyFormatFactory(Class classObject) {
        this.keyClass = classObject;
    }

    public abstract LiteMessage normalizeKey(LiteMessage keyFormat) throws GeneralSecurityException;

    public abstract LiteMessage parseKey(BinaryValue serializedKey) throws InvalidProtocolException;

    public abstract void validateKeyFormat(LiteMessage keyFormat) throws GeneralSecurityException;

    public Map keyFormats() throws GeneralSecurityException {
        return Collections.emptyMap();
    }
}
