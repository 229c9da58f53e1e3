package app.core2;

import java.security.GeneralSecurityException;
import java.util.Set;

/** A registered key type: the wrappers of the primitives it makes, the classes it makes, and its own class. */
public interface KeysetHandleSource {
    PrimitiveWrapper getPrimitiveWrapper();

    Class getKeyClass();

    Set getKeys();

    Class getPrimitiveClass();

    PrimitiveWrapper getPrimitive(Class primitiveClass) throws GeneralSecurityException;
}
