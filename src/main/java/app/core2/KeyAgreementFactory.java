/*
 * Creates a KeyAgreement for the named algorithm, using the given provider when one is passed and
 * the default provider lookup when it is null.
 */
package app.core2;

import java.security.GeneralSecurityException;
import java.security.Provider;

import javax.crypto.KeyAgreement;

public final class KeyAgreementFactory implements CryptoKeyFactory2 {
  public KeyAgreementFactory() {
  }

  @Override
  public final Object create(String algorithm, Provider provider) throws GeneralSecurityException {
    return provider == null ? KeyAgreement.getInstance(algorithm) : KeyAgreement.getInstance(algorithm, provider);
  }

}
