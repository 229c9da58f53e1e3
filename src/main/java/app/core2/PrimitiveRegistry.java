/*
 * Registry built from a RegistryBuilder, whose four maps are copied at construction so that later
 * changes to the builder do not show up here. getPrimitive looks up keyManagers by the key's class
 * and keyType, then asks that factory to create the primitive. An unknown pair throws
 * GeneralSecurityException with the TypeKey's text in the message.
 */
package app.core2;

import java.security.GeneralSecurityException;
import java.util.HashMap;

import text.TextJoin;

public final class PrimitiveRegistry {
    public final HashMap primitives;
    public final HashMap keyManagers;
    public final HashMap keyFactories;
    public final HashMap monitoringClients;

    public PrimitiveRegistry(RegistryBuilder builder) {
        this.primitives = new HashMap(builder.primitives);
        this.keyManagers = new HashMap(builder.keyManagers);
        this.keyFactories = new HashMap(builder.keyFactories);
        this.monitoringClients = new HashMap(builder.monitoringClients);
    }

    public final Logger4 getPrimitive(CryptoKey key) throws GeneralSecurityException {
        TypedKey typedKey = (TypedKey) key;
        // The lookup key joins the runtime class with keyType, so the same keyType under a
        // different class misses. A key that is not a TypedKey fails with ClassCastException on
        // the cast above.
        TypeKey typeKey = new TypeKey(typedKey.getClass(), typedKey.keyType);
        if (this.keyManagers.containsKey(typeKey)) {
            return ((PrimitiveFactoryBase) this.keyManagers.get(typeKey)).createPrimitive(key);
        }
        String typeName = typeKey.toString();
        throw new GeneralSecurityException(TextJoin.concat("", "",
                new StringBuilder(), typeName, "", ""));
    }
}
