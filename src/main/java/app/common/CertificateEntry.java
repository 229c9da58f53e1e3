package app.common;

// CertificateEntry: the certificate lookup that Play services' certificate module hands out; none while it is absent.
public final class CertificateEntry {
}
