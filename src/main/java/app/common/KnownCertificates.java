package app.common;

// KnownCertificates: the certificates that Play services' packages are checked against. Play services is absent
// here, so the list holds one certificate over no bytes, which no installed package's signature equals.
public final class KnownCertificates {
    public static final Certificate[] CERTIFICATES = {new ByteCertificate(new byte[0])};

    private KnownCertificates() {
    }
}
