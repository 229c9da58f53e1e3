/*
 * Symmetric encryption helpers that turn a string and a password into Base64 text and back again.
 * The deprecated encrypt and decrypt pair uses no IV and a transformation that xorString computes
 * once and keeps in the static cipherTransform field. The two IV methods take their transformation
 * straight from StringDecoder and build the IV from the bytes of a string. Each cipher method
 * makes its key from the raw bytes of the password, and most failures are logged and returned as
 * null.
 */
package com.bytedance.sdk.component.crypto;

import android.text.TextUtils;
import android.util.Base64;

import com.bytedance.sdk.component.utils.Logger;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import strings.StringDecoder;

public class CipherUtils {
    /**
     * Transformation for the deprecated pair. Whichever of encrypt or decrypt runs first fills it,
     * later calls reuse it, and an empty value is computed again.
     */
    private static String cipherTransform;

    @Deprecated
    public static String encrypt(String data, String password) {
        String result;
        try {
            // The key is the password's default-charset bytes. If their length does not suit the
            // algorithm, init throws, and the catch turns that into a null result.
            SecretKeySpec secretKeySpec = new SecretKeySpec(password.getBytes(), StringDecoder.decode(
                    "",""));
            if (TextUtils.isEmpty(cipherTransform)) {
                cipherTransform=xorString(StringDecoder.decode(
                        "",""));
            }
            Cipher cipher = Cipher.getInstance(cipherTransform);
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec);
            byte[] ciperContent = cipher.doFinal(data.getBytes(StringDecoder.decode(
                    "",
                    "")));
            // Base64.DEFAULT adds line breaks to long output, and decrypt's Base64.decode accepts
            // them.
            result = Base64.encodeToString(ciperContent, Base64.DEFAULT);
        } catch (Throwable throwable) {
            result = null;
            Logger.log(throwable.getMessage());
        }
        return result;
    }

    /**
     * Reverses encryptWithIv: it Base64-decodes the data, then decrypts it with the same password
     * and IV string. Null or empty data returns null before any cipher work, and any exception
     * during decoding or decryption also returns null.
     */
    public static String decryptWithIv(String data, String ivkey, String password) {
        if (TextUtils.isEmpty(data)) {
            return null;
        }
        try {
            byte[] decodeData = Base64.decode(data, Base64.DEFAULT);
            SecretKeySpec secretKeySpec = new SecretKeySpec(password.getBytes(), StringDecoder.decode(
                    "",""));
            Cipher cipher = Cipher.getInstance(StringDecoder.decode(
                    "",""));
            // The IV is the string's default-charset bytes, so its byte length must match what the
            // cipher requires or init throws.
            IvParameterSpec iv = new IvParameterSpec(ivkey.getBytes());
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, iv);
            byte[] outputInfo = cipher.doFinal(decodeData);
            return new String(outputInfo);
        } catch (Throwable throwable) {
            Logger.d(throwable.getMessage());
        }
        return null;
    }

    public static String encryptWithIv(String info, String ivKey, String password) {
        // The key is built outside the try, so a null password throws NullPointerException to the
        // caller instead of returning null.
        SecretKeySpec secretKeySpec = new SecretKeySpec(password.getBytes(), StringDecoder.decode(
                "",""));
        try {
            Cipher cipher = Cipher.getInstance(StringDecoder.decode(
                    "",""));
            IvParameterSpec iv = new IvParameterSpec(ivKey.getBytes());
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, iv);
            byte[] cipherBytes = cipher.doFinal(info.getBytes(StringDecoder.decode(
                    "",
                    "")));
            return Base64.encodeToString(cipherBytes, Base64.DEFAULT);
        } catch (Throwable p0) {
            Logger.d(p0.getMessage());
        }
        return null;
    }

    @Deprecated
    public static String decrypt(String data, String password) {
        if (TextUtils.isEmpty(data)) {
            return null;
        }
        try {
            byte[] decodeData = Base64.decode(data, Base64.DEFAULT);
            SecretKeySpec secretKeySpec = new SecretKeySpec(password.getBytes(), StringDecoder.decode(
                    "",""));
            if (TextUtils.isEmpty(cipherTransform)) {
                cipherTransform = xorString(StringDecoder.decode(
                        "",""));
            }
            Cipher cipher = Cipher.getInstance(cipherTransform);
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
            byte[] bytes = cipher.doFinal(decodeData);
            String rawData = new String(bytes);
            return rawData;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    // Unmasks a string by XOR-ing positions 4 to 6 with a fixed mask
    public static String xorString(String input) {
        // The key is sized to the input's char count and is zero everywhere except indices 4 to 6,
        // so every other byte passes through unchanged. For example, 'a' (0x61) at index 4 becomes
        // 0x61 ^ 6 = 0x67 'g', and 'b' at index 5 becomes 'c'.
        int[] key = new int[input.length()];
        key[4]=6;
        key[5]=1;
        key[6]=1;
        byte[] bytes = input.getBytes();
        return new String(xorBytes(bytes, key));
    }

    /**
     * The key repeats cyclically: byte i uses key[i % key.length], so 5 data bytes with a 2-entry
     * key use entries 0,1,0,1,0. Each key int is cast to byte, keeping its low 8 bits. Null or
     * empty input returns the same array, otherwise a new one is built.
     */
    public static byte[] xorBytes(byte[] data, int[] key) {
        if (data == null || data.length == 0 || key == null || key.length == 0)
            return data;

        byte[] result = new byte[data.length];

        for (int i = 0; i < data.length; i++) {
            int pos = i % key.length;
            byte xorByte = (byte) (data[i] ^ key[pos]);
            result[i] = xorByte;
        }
        return result;
    }
}
