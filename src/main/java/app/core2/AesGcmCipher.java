/*
 * Encrypts and decrypts byte arrays with one secret key and a fresh random IV for each encryption.
 * It uses the current thread's Cipher from CIPHER_CACHE. encrypt writes the IV followed by the
 * cipher output into one array. decrypt splits that IV back off and sends the rest through crypt,
 * which re-initialises the cipher on every call.
 */
package app.core2;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import app.connection.ParcelColorHelper;
import app.strings.MessageBuilder;

public final class AesGcmCipher implements Aead {
    /**
     * Supplies the Cipher for the current thread, so the mode and IV set by crypt do not carry
     * over between calls.
     */
    public static final CipherThreadLocal CIPHER_CACHE = new CipherThreadLocal();
    public final SecretKeySpec keySpec;
    public final int blockSize;
    public final int ivSize;

    public AesGcmCipher(final byte[] key, int ivSize) throws GeneralSecurityException {
        // Construction fails with GeneralSecurityException unless this flag check passes, before
        // the key is looked at.
        if (!ParcelColorHelper.isFlagEnabled(2)) {
            throw new GeneralSecurityException(MessageBuilder.build("", ""));
        }
        AesKeyChecks.checkKeySize(key.length);
        keySpec = new SecretKeySpec(key, MessageBuilder.build("", ""));
        blockSize = ((Cipher) CIPHER_CACHE.get()).getBlockSize();
        // crypt zero-pads the IV to one block, so the IV may be 12 bytes up to one block; with a
        // 16-byte block, sizes 12 to 16 pass.
        if (ivSize < 12 || ivSize > blockSize) {
            throw new GeneralSecurityException(MessageBuilder.build("", ""));
        }
        this.ivSize = ivSize;
    }

    @Override
    public final byte[] encrypt(final byte[] plaintext) throws GeneralSecurityException {
        if (plaintext.length > Integer.MAX_VALUE - ivSize) {
            throw new GeneralSecurityException(MessageBuilder.build("", "") + (Integer.MAX_VALUE - ivSize));
        }
        byte[] ret = new byte[ivSize + plaintext.length];
        byte[] iv = RandomBytes.generate(ivSize);
        System.arraycopy(iv, 0, ret, 0, ivSize);
        // crypt demands exactly plaintext.length output bytes, so a 100-byte plaintext with a
        // 12-byte IV gives 112 bytes.
        crypt(plaintext, 0, plaintext.length, ret, ivSize, iv, true);
        return ret;
    }

    @Override
    public final byte[] decrypt(final byte[] ciphertext) throws GeneralSecurityException {
        // The input must hold at least a whole IV; input of exactly ivSize bytes gives an empty
        // result.
        if (ciphertext.length < ivSize) {
            throw new GeneralSecurityException(MessageBuilder.build("", ""));
        }
        final byte[] iv = new byte[ivSize];
        System.arraycopy(ciphertext, 0, iv, 0, ivSize);
        final byte[] result = new byte[ciphertext.length - ivSize];
        crypt(ciphertext, ivSize, ciphertext.length - ivSize, result, 0, iv, false);
        return result;
    }

    public final void crypt(final byte[] in, int inOff, int len, byte[] out, int outOff, byte[] iv, boolean encrypt)
            throws GeneralSecurityException {
        final Cipher cipher = (Cipher) CIPHER_CACHE.get();
        // The buffer starts zero-filled: with ivSize 12 and blockSize 16, bytes 0-11 hold the IV
        // and bytes 12-15 stay zero.
        byte[] iv2 = new byte[blockSize];
        System.arraycopy(iv, 0, iv2, 0, ivSize);
        IvParameterSpec ivSpec = new IvParameterSpec(iv2);
        // 1 = encrypt mode, 2 = decrypt mode
        if (encrypt) {
            cipher.init(1, keySpec, ivSpec);
        } else {
            cipher.init(2, keySpec, ivSpec);
        }
        if (cipher.doFinal(in, inOff, len, out, outOff) != len) {
            throw new GeneralSecurityException(MessageBuilder.build("", ""));
        }
    }
}
