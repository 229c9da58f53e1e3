/*
 * Wraps an inner cipher with a MAC, encrypting first and then authenticating. encrypt appends a
 * tag computed over the associated data, the ciphertext and the associated data's length in bits
 * as 8 big-endian bytes. decrypt splits off the last tagSize bytes as the tag and verifies the
 * same MAC input before it decrypts.
 */
package app.core2;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.util.Arrays;

import strings.StringTable;

public final class AeadCipher implements KeyTypeInfo {
    public AeadCipher(final Aead primitive, final MacPrimitive mac, final int tagSize) {
        super();
        this.primitive = primitive;
        this.mac = mac;
        this.tagSize = tagSize;
    }
    
    @Override
    public final byte[] encrypt(final byte[] src, final byte[] array) throws GeneralSecurityException {
        final byte[] deriveKey = this.primitive.encrypt(src);
        // Associated data length in bits, the same value that decrypt authenticates.
        final long aadBits = array == null ? 0L : array.length * 8L;
        // ByteBuffer writes big-endian, so 13 bytes of associated data give 104 bits, encoded as
        // seven zero bytes followed by 0x68.
        final byte[] array3 = Arrays.copyOf(ByteBuffer.allocate(8).putLong(aadBits).array(), 8);
        final MacPrimitive mac = this.mac;
        return CodecUtil.concatBytes(deriveKey, mac.computeMac(CodecUtil.concatBytes(array, deriveKey, array3)));
    }
    
    @Override
    public final byte[] decrypt(final byte[] array, final byte[] array2) throws GeneralSecurityException {
        // Input shorter than the tag can't hold one, so it is rejected before any slicing.
        if (array.length < this.tagSize) {
            throw new GeneralSecurityException(StringTable.lookup("", ""));
        }
        // With 40 input bytes and a 16-byte tag, the ciphertext is bytes 0 to 23 and the tag is
        // bytes 24 to 39.
        final byte[] copy = Arrays.copyOfRange(array, 0, array.length - this.tagSize);
        final byte[] copyOfRange = Arrays.copyOfRange(array, array.length - this.tagSize, array.length);
        byte[] array3;
        if (array2 == null) {
            array3 = new byte[0];
        }
        else {
            array3 = array2;
        }
        final byte[] array4 = ByteBuffer.allocate(8).putLong(array3.length * 8L).array();
        final byte[] array5 = new byte[8];
        System.arraycopy(array4, 0, array5, 0, 8);
        // Verification comes before decryption, so the inner cipher only sees the ciphertext once
        // verifyMac has returned.
        this.mac.verifyMac(copyOfRange, CodecUtil.concatBytes(array3, copy, array5));
        return this.primitive.decrypt(copy);
    }
    
    public final Aead primitive;
    public final MacPrimitive mac;
    public final int tagSize;
}
