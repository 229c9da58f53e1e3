package app.core2;

import java.security.GeneralSecurityException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * The key managers by key type url and the primitive wrappers by primitive class that keysets are read and made with.
 * A key type or primitive class with nothing registered is an error.
 */
public final class RegistryUtil {
    public static final ConcurrentMap keyManagers = new ConcurrentHashMap();
    public static final ConcurrentMap primitiveFactories = new ConcurrentHashMap();

    private RegistryUtil() {
    }

    private static KeyManagerBase2 keyManager(String typeUrl) throws GeneralSecurityException {
        KeyManagerBase2 manager = (KeyManagerBase2) keyManagers.get(typeUrl);
        if (manager == null) {
            throw new GeneralSecurityException("No key manager for key type " + typeUrl);
        }
        return manager;
    }

    /** The data of a new key made from the template by its key type's manager. */
    public static KeyData keyConfigFrom(KeyTemplateMessage template) throws GeneralSecurityException {
        KeyManagerBase2 manager = keyManager(template.getTypeUrl());
        KeyFormatFactory factory = manager.newKeyFactory();
        LiteMessage format;
        try {
            format = factory.parseKey(template.getValue());
        } catch (InvalidProtocolException e) {
            throw new GeneralSecurityException(e);
        }
        factory.validateKeyFormat(format);
        byte[] key = ((ProtoBase) factory.normalizeKey(format)).toByteArray();
        KeyData keyData = new KeyData();
        keyData.typeUrl = manager.getKeyType();
        keyData.value = BinaryValue.copyFrom(key, 0, key.length);
        keyData.materialType = manager.keyMaterialType();
        return keyData;
    }

    /** The primitive of the class asked for, made from the serialized key by its key type's manager. */
    public static Object createPrimitive(String typeUrl, BinaryValue value, Class primitiveClass) throws GeneralSecurityException {
        KeyManagerBase2 manager = keyManager(typeUrl);
        LiteMessage key;
        try {
            key = manager.parseKey(value);
        } catch (InvalidProtocolException e) {
            throw new GeneralSecurityException(e);
        }
        manager.validateKey(key);
        return manager.getPrimitive(key, primitiveClass);
    }
}
