/*
 * Derives key bytes with HKDF. One MAC pass over the input keying material under the salt gives a
 * pseudorandom key. Repeated MAC passes under that key, each chained to the previous block with
 * the info and a counter, then fill the output. Each derive call makes its own Mac, so calls share
 * no state.
 */
package app.core2;

import java.security.GeneralSecurityException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/** HMAC-based key derivation (RFC 5869) over the named MAC algorithm. */
public class HkdfKdf {
    public final String macAlgorithm;
    public final int kind;

    public HkdfKdf(String macAlgorithm, int kind) {
        this.macAlgorithm = macAlgorithm;
        this.kind = kind;
    }

    /** Extracts a key from the input keying material and salt, then expands it with the info to length bytes. */
    public final byte[] derive(byte[] ikm, byte[] salt, byte[] info, int length) throws GeneralSecurityException {
        Mac mac = Mac.getInstance(this.macAlgorithm);
        // The one-byte counter allows at most 255 blocks; with a 32-byte MAC the limit is 8160
        // bytes.
        if (length > 255 * mac.getMacLength()) {
            throw new GeneralSecurityException("size too large");
        }
        // A missing or empty salt becomes a zero block the size of the MAC output.
        if (salt == null || salt.length == 0) {
            salt = new byte[mac.getMacLength()];
        }
        mac.init(new SecretKeySpec(salt, this.macAlgorithm));
        byte[] prk = mac.doFinal(ikm);
        mac.init(new SecretKeySpec(prk, this.macAlgorithm));
        byte[] result = new byte[length];
        byte[] block = new byte[0];
        int written = 0;
        // Block i is the MAC of block i-1, info and i, and the first block chains from an empty
        // array. For length 40 with a 32-byte MAC, block 1 fills 32 bytes and block 2 the last 8.
        for (int counter = 1; written < length; counter++) {
            mac.update(block);
            if (info != null) {
                mac.update(info);
            }
            mac.update((byte) counter);
            block = mac.doFinal();
            int count = Math.min(block.length, length - written);
            System.arraycopy(block, 0, result, written, count);
            written += count;
        }
        return result;
    }
}
