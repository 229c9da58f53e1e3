package app.common;

// ByteCertificate: a certificate over the bytes it is given.
public final class ByteCertificate extends Certificate {
    public final byte[] bytes;

    public ByteCertificate(byte[] bytes) {
        super(bytes);
        this.bytes = bytes;
    }

    @Override
    public final byte[] getBytes() {
        return this.bytes;
    }
}
