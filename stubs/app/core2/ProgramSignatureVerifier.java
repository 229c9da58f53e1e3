// Stands in for the verifier of the ad signal program's signature file (the remote ad service's program, whose key
// the first commit doesn't hold). With no key to check against, every check fails through the caller's own path:
// verify throws, and SnapshotStore keeps no snapshot that comes with a signature file.
package app.core2;

import java.io.File;
import java.security.GeneralSecurityException;

public final class ProgramSignatureVerifier {
    public boolean verify(File signatureFile) throws GeneralSecurityException {
        throw new GeneralSecurityException("no key to verify " + signatureFile.getName());
    }
}
