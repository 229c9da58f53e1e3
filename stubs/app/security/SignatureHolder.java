// Stands in for the holder of the ad signal program's signature verifier (the remote ad service's program, which
// the first commit doesn't hold). It keeps the verifier it is given (a ProgramSignatureVerifier for SnapshotStore).
package app.security;

public final class SignatureHolder {
    public final Object delegate;

    public SignatureHolder(Object delegate) {
        this.delegate = delegate;
    }
}
