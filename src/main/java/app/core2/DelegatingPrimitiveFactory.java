/*
 * Ties a key descriptor, which is handed to PrimitiveFactoryBase, to a KeyConverter that creates
 * the primitive for each KeyFormat it is given.
 */
package app.core2;

import java.security.GeneralSecurityException;

public final class DelegatingPrimitiveFactory extends PrimitiveFactoryBase {
    public final KeyConverter factory;

    public DelegatingPrimitiveFactory(ByteString keyDescriptor, KeyConverter primitiveCreator) {
        super(keyDescriptor);
        this.factory = primitiveCreator;
    }

    @Override
    public final Logger4 createPrimitive(KeyFormat key) throws GeneralSecurityException {
        return this.factory.createKey(key);
    }
}
