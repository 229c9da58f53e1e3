package app.core2;

import java.security.GeneralSecurityException;

public final class DelegatingPrimitiveFactory extends PrimitiveFactoryBase {
    public final PrimitiveCreator factory;

    public DelegatingPrimitiveFactory(KeyDescriptor keyDescriptor, PrimitiveCreator primitiveCreator) {
        super(keyDescriptor);
        this.factory = primitiveCreator;
    }

    @Override
    public final Logger3 getPrimitive(BuildConfigGenerator key) throws GeneralSecurityException {
        return this.factory.create(key);
    }
}
