package app.core2;

import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * A key type: the class of its key message, the factories that make a primitive of each supported class from a key,
 * and how its keys are read, checked and made.
 */
public abstract class KeyManagerBase2 {
    public final Class keyClass;
    public final Map factories;
    public final Class defaultPrimitiveClass;

    public KeyManagerBase2(Class keyClass, KeyManager... factories) {
        this.keyClass = keyClass;
        HashMap byPrimitive = new HashMap();
        for (KeyManager factory : factories) {
            byPrimitive.put(factory.keyClass, factory);
        }
        this.factories = Collections.unmodifiableMap(byPrimitive);
        this.defaultPrimitiveClass = factories.length > 0 ? factories[0].keyClass : Void.class;
    }

    public abstract String getKeyType();

    public abstract KeyMaterialType keyMaterialType();

    /** The version of the key type's keys. */
    public int version() {
        return 0;
    }

    public abstract LiteMessage parseKey(BinaryValue serializedKey) throws InvalidProtocolException;

    public abstract void validateKey(LiteMessage key) throws GeneralSecurityException;

    /** The factory of new keys; a key type that makes none has none. */
    public KeyFormatFactory newKeyFactory() {
        throw new UnsupportedOperationException();
    }

    /** The primitive of the asked class made from the key by the factory for that class. */
    public final Object getPrimitive(LiteMessage key, Class primitiveClass) throws GeneralSecurityException {
        KeyManager factory = (KeyManager) this.factories.get(primitiveClass);
        if (factory == null) {
            throw new IllegalArgumentException("No primitive factory for " + primitiveClass.getName());
        }
        return factory.createKey(key);
    }

    public final Set getSupportedClasses() {
        return this.factories.keySet();
    }
}
