package app.core2;

import java.security.GeneralSecurityException;

/**
 * The wrapper of one primitive class a key type makes: it wraps a keyset's primitives of that class with the wrapper
 * registered for the class. A key type that makes no primitive of the class has none.
 */
public final class PrimitiveWrapperImpl implements PrimitiveWrapper {
    private final KeyManagerBase2 keyManager;
    private final Class primitiveClass;

    public PrimitiveWrapperImpl(KeyManagerBase2 keyManager, Class primitiveClass) {
        if (!keyManager.getSupportedClasses().contains(primitiveClass)) {
            throw new IllegalArgumentException("Key type " + keyManager.getClass().getName() + " makes no " + primitiveClass.getName());
        }
        this.keyManager = keyManager;
        this.primitiveClass = primitiveClass;
    }

    @Override
    public final Class getPrimitiveClass() {
        return this.primitiveClass;
    }

    @Override
    public final Class getKeyClass() {
        return this.primitiveClass;
    }

    @Override
    public final Object wrap(ResponseStore primitives) throws GeneralSecurityException {
        PrimitiveWrapper wrapper = (PrimitiveWrapper) RegistryUtil.primitiveFactories.get(this.primitiveClass);
        if (wrapper == null) {
            throw new GeneralSecurityException("No wrapper for " + this.primitiveClass.getName() + " of key type " + this.keyManager.getKeyType());
        }
        return wrapper.wrap(primitives);
    }
}
