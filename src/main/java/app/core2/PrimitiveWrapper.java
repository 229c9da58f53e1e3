package app.core2;

import java.security.GeneralSecurityException;

/** Wraps the primitives of a keyset's keys into the one primitive of the class it serves. */
public interface PrimitiveWrapper {
    Class getPrimitiveClass();

    Class getKeyClass();

    Object wrap(ResponseStore primitives) throws GeneralSecurityException;
}
