/*
 * Hashes strings through one shared MessageDigest, created once from an algorithm name supplied by
 * StringDecoder, and turns the digest bytes into characters looked up in hexDigits, two per byte.
 */
package com.bykv.vk.openvk.component.video.api.log;

import android.text.TextUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import strings.StringDecoder;

public class HashUtils {
    private static final char[] hexDigits = {};
    /**
     * Null when getInstance throws, and then md5 returns "" for every input.
     */
    private static final MessageDigest digest = createDigest();

    private static MessageDigest createDigest() {
        try {

            return MessageDigest.getInstance(StringDecoder.decode("", ""));

        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }

    public static String md5(String str) {
        if (digest == null || TextUtils.isEmpty(str)) {
            return "";
        }
        byte[] bytes = str.getBytes(Charset.forName(StringDecoder.decode("", "")));
        byte[] digested;
        // A MessageDigest is not thread-safe, so the class lock stops concurrent callers from
        // mixing their bytes in the one shared instance; digest() also resets it for the next
        // call.
        synchronized (HashUtils.class) {
            digested = digest.digest(bytes);
        }
        return toHex(digested);
    }

    public static String toHex(byte[] bytes) {
        if (bytes == null || bytes.length == 0) {
            return null;
        }
        // Each byte yields two characters, high nibble first. Masking before the shift keeps each
        // index in 0..15 even for negative bytes: byte -1 gives 0xF0 >> 4 = 15 and 0x0F = 15.
        char[] chars = new char[bytes.length << 1];
        int i = 0;
        for (byte aByte : bytes) {
            chars[i++] = hexDigits[(0xF0 & aByte) >> 4];
            chars[i++] = hexDigits[0x0F & aByte];
        }
        return new String(chars);
    }

    private HashUtils() {
    }
}
