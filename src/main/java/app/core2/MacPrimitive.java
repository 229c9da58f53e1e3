/*
 * Contract for computing a MAC over data and for verifying a given MAC against data, each able to
 * fail with GeneralSecurityException.
 */
package app.core2;

import java.security.GeneralSecurityException;

public interface MacPrimitive {
    byte[] computeMac(byte[] data) throws GeneralSecurityException;

    void verifyMac(byte[] mac, byte[] data) throws GeneralSecurityException;
}
