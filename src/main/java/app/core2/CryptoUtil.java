/*
 * Encrypts a serialized AdInfo into a Base64 string. When the chunkedSignalEncoding flag is on,
 * the bytes are cut into 255-byte chunks; each chunk is padded, run through twelve rounds and an
 * optional token-keyed RC4 keystream to give a 256-byte block, and a hash of the whole payload is
 * attached. When the flag is off, the bytes go to AeadProvider.instance with the token as
 * associated data. Hashing uses one shared MessageDigest prepared on a background thread that is
 * started once; callers wait up to two seconds for it on a latch.
 */
package app.core2;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.remote2.AdSdk;

public final class CryptoUtil {
    /**
     * Shared digest. It is read only after digestReady opens, and only under digestLock.
     */
    public static MessageDigest digest;
    /**
     * Guarded by initLock, so startDigestInit starts the init thread at most once per process.
     */
    public static boolean initialized = false;
    public static final Object initLock = new Object();
    /**
     * Has a count of one; hashBytes waits on it for up to two seconds before using digest.
     */
    public static final CountDownLatch digestReady = new CountDownLatch(1);
    /**
     * Serializes every use of the shared digest, because reset, update and digest all change its
     * state.
     */
    public static final Object digestLock = new Object();

    public static String encryptWithKey(AdInfo payload, String token) throws GeneralSecurityException, UnsupportedEncodingException {
        byte[] bytes = payload.toByteArray();
        BooleanFlag flag = ConfigKeys.chunkedSignalEncoding;
        boolean enabled = true;
        if (!((Boolean) AdSdk.instance.flags.get(flag)).booleanValue()) {
            enabled = false;
        }
        byte[] result;
        if (enabled) {
            Vector chunks = null;
            int length = bytes.length;
            // An empty payload leaves chunks null, which sends it to the fallback branch below.
            if (length > 0) {
                // Ceiling division. For example, 600 bytes gives (600 + 254) / 255 = 3 chunks, of
                // 255, 255 and 90 bytes.
                int chunkCount = (length + 254) / 255;
                Vector chunkList = new Vector();
                for (int i = 0; i < chunkCount; i++) {
                    int start = i * 255;
                    try {
                        int end = bytes.length;
                        // Cuts the last chunk short at the end of the array.
                        end = end - start > 255 ? start + 255 : end;
                        chunkList.add(Arrays.copyOfRange(bytes, start, end));
                    } catch (IndexOutOfBoundsException e) {
                        // A failed split leaves no chunks at all.
                        chunkList = null;
                        break;
                    }
                }
                chunks = chunkList;
            }
            // With no chunks, a small AdInfo carrying only limit 4096 is encrypted instead, in the
            // hashed mode (flag true).
            if (chunks == null || chunks.size() == 0) {
                AdInfoBuilder builder = AdInfo.newBuilder();
                builder.setLimit(4096L);
                AdInfo errorInfo = (AdInfo) builder.build();
                result = keystreamEncrypt(errorInfo.toByteArray(), token, true);
            } else {
                SettingsBuilder builder = EncryptedPayload.newBuilder();
                for (int i = 0; i < chunks.size(); i++) {
                    byte[] chunk = (byte[]) chunks.get(i);
                    byte[] encrypted = keystreamEncrypt(chunk, token, false);
                    // Each block is 256 bytes, so this copy takes it whole. Blocks go to
                    // setPayload in chunk order.
                    builder.setPayload(BinaryValue.copyOfRange(encrypted, 0, 256));
                }
                // The hash covers the whole unsplit payload, not the separate chunks.
                byte[] hash = hashBytes(bytes);
                BinaryValue hashValue = BinaryValue.copyOf(hash);
                builder.ensureOwnCopy();
                EncryptedPayload.setEntry((EncryptedPayload) builder.message, hashValue);
                result = ((EncryptedPayload) builder.build()).toByteArray();
            }
        } else if (AeadProvider.instance != null) {
            // A null token gives empty associated data.
            byte[] aad = token != null ? token.getBytes() : new byte[0];
            byte[] payloadBytes = AeadProvider.instance.encrypt(bytes, aad);
            SettingsBuilder builder = EncryptedPayload.newBuilder();
            BinaryValue value = BinaryValue.copyOf(payloadBytes);
            builder.setPayload(value);
            builder.ensureOwnCopy();
            // Only this AEAD branch sets mode 3 here.
            EncryptedPayload.setMode((EncryptedPayload) builder.message, 3);
            result = ((EncryptedPayload) builder.build()).toByteArray();
        } else {
            // Fails when the flag is off and no AEAD provider is set.
            throw new GeneralSecurityException();
        }
        return Base64Codec.encodeBase64(result, true);
    }

    /**
     * The first call sets initialized under initLock and starts one DigestInitTask thread. Later
     * calls return at once.
     */
    public static void startDigestInit() {
        synchronized (initLock) {
            if (!initialized) {
                initialized = true;
                new Thread(new DigestInitTask(null)).start();
            }
        }
    }

    /**
     * Makes sure initialization has started, then waits at most two seconds on the latch. A
     * timeout, an interruption or a null digest each raise NoSuchAlgorithmException. The digest is
     * reset before use, so state left by an earlier caller does not leak in.
     */
    public static byte[] hashBytes(byte[] data) throws NoSuchAlgorithmException {
        synchronized (digestLock) {
            startDigestInit();
            MessageDigest md = null;
            try {
                if (digestReady.await(2L, TimeUnit.SECONDS) && digest != null) {
                    md = digest;
                }
            } catch (InterruptedException ex) {
                // Treated like a timeout: no digest is available.
            }
            if (md == null) {
                throw new NoSuchAlgorithmException(StringTable.Decoder.decode("", ""));
            } else {
                md.reset();
                md.update(data);
                // digest and md are the same object at this point.
                return digest.digest();
            }
        }
    }

    public static byte[] keystreamEncrypt(byte[] message, String token, boolean flag) throws NoSuchAlgorithmException, UnsupportedEncodingException {
        // In hashed mode, 1 length byte plus 239 data bytes makes 240, which leaves 16 bytes of
        // the 256-byte buffer below for the hash. Unhashed, 1 plus 255 fills all 256.
        int chunkSize = true == flag ? 239 : 255;
        byte[] msg = message;
        // An over-long message is replaced by the limit-4096 AdInfo rather than truncated.
        if (msg.length > chunkSize) {
            AdInfoBuilder builder = AdInfo.newBuilder();
            builder.setLimit(4096L);
            msg = ((AdInfo) builder.build()).toByteArray();
        }
        int len = msg.length;
        byte[] padded;
        // The layout is one length byte, then the message, then random filler up to chunkSize. For
        // example, a 90-byte chunk in unhashed mode gets 165 random bytes, for 256 in total.
        if (len < chunkSize) {
            byte[] noise = new byte[chunkSize - len];
            new SecureRandom().nextBytes(noise);
            padded = ByteBuffer.allocate(chunkSize + 1).put((byte) len).put(msg).put(noise).array();
        } else {
            padded = ByteBuffer.allocate(chunkSize + 1).put((byte) len).put(msg).array();
        }

        if (flag) {
            byte[] hash = hashBytes(padded);
            // Puts the hash in front of the padded block.
            padded = ByteBuffer.allocate(256).put(hash).put(padded).array();
        }

        byte[] result = new byte[256];
        // Each of the twelve rounds from a fresh ConfigState reads padded and writes result, so
        // plugins must hold at least twelve entries.
        Round[] rounds = new ConfigState().plugins;
        for (int i = 0; i < 12; i++) {
            rounds[i].apply(padded, result);
        }

        // Without a token, the block is returned after the rounds alone.
        if (token != null && token.length() > 0) {
            // Keys longer than 32 characters are cut to their first 32.
            String key = token.length() > 32 ? token.substring(0, 32) : token;

            RC4State rc4 = new RC4State(key.getBytes(StringTable.Decoder.decode("", "")));
            int i = rc4.i;
            int j = rc4.j;
            // RC4 keystream: swap state bytes, then XOR each of the 256 output bytes with the next
            // keystream byte. Signed byte values still give the right indices, because every sum
            // is masked with & 255.
            for (int k = 0; k < 256; k++) {
                i = (i + 1) & 255;
                byte[] s = rc4.state;
                byte si = s[i];
                j = (j + si) & 255;
                s[i] = s[j];
                s[j] = si;
                byte plain = result[k];
                byte keyByte = s[(s[i] + si) & 255];
                result[k] = (byte) (plain ^ keyByte);
            }
            // Saves the indices back into rc4; nothing reads it after this call.
            rc4.i = i;
            rc4.j = j;
        }

        return result;
    }
}
