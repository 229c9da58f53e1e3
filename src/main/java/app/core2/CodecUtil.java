/*
 * Holds static helpers that share no mutable state, so they can be called in any order. Numeric
 * kinds read from KeyParams select AEAD, PRF and MAC objects. Other helpers concatenate and XOR
 * byte data, wait on a Future while keeping interrupts, and scan type/size payload messages whose
 * qualifying frames go to every TrackOutput. The INSTANCE implements the three provider
 * interfaces; its shown overrides return JCA Cipher objects and extractor arrays. The check
 * methods throw the standard runtime exceptions when an argument, index, state or reference is
 * invalid.
 */
package app.core2;

import android.text.TextUtils;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.Provider;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import javax.crypto.Cipher;

public class CodecUtil implements CipherProvider, KeySource, ItemProvider {

    /**
     * Shared instance; the class declares no instance fields, so one object serves every caller.
     */
    public static final CodecUtil INSTANCE = new CodecUtil();

    /**
     * Selects by getAeadKind: 3 gives AesGcm with 16, 4 gives AesGcm with 32, 5 gives ChaChaAead,
     * and any other value throws IllegalArgumentException rather than the declared
     * GeneralSecurityException.
     */
    public static Object createAead(KeyParams params) throws GeneralSecurityException {
        if (params.getAeadKind() == 3) {
            return new AesGcm(16);
        }
        if (params.getAeadKind() == 4) {
            return new AesGcm(32);
        }
        if (params.getAeadKind() == 5) {
            return new ChaChaAead();
        }
        throw new IllegalArgumentException(
                stringtable.MessageBuilder.build("", "")
        );
    }

    /**
     * Blocks until the future completes, retrying get after every interruption, then sets the
     * thread's interrupt flag again before returning or rethrowing so callers still see that an
     * interrupt happened.
     */
    public static Object getUninterruptibly(Future future) throws ExecutionException {
        boolean interrupted = false;
        while (true) {
            Object result;
            try {
                result = future.get();
            } catch (InterruptedException interruptedException) {
                interrupted = true;
                // Catching InterruptedException clears the thread's flag, so the interrupt is
                // remembered in the local and the wait is retried.
                continue;
            } catch (Throwable th) {
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
                // Execution failures and cancellation propagate unchanged, after the interrupt
                // flag has been restored.
                throw th;
            }
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
            return result;
        }
    }

    /**
     * Walks a buffer of back-to-back type/size payload messages and passes qualifying ones to
     * readFrame. Each iteration ends by jumping to the declared payload end, so reads inside
     * readFrame cannot shift where the next message starts.
     */
    public static void parseFrames(
            long presentationTimeUs,
            ByteReader data,
            TrackOutput[] outputs) {

        // More than one byte must remain, because a message needs at least one type byte and one
        // size byte.
        while (data.limit - data.position > 1) {
            // Type and size are sums of bytes, where 0xFF means another byte follows.
            int payloadType = 0;
            int b;
            do {
                // Running out of bytes partway through a field marks the value as -1, and the size
                // check below then treats the message as truncated.
                if ((data.limit - data.position) == 0) {
                    payloadType = -1;
                    break;
                }
                b = data.readUnsignedByte();
                payloadType += b;
            } while (b == 0xFF);

            int payloadSize = 0;
            // The size is summed the same way as the type; for example, size bytes FF FF 0A give
            // 255 + 255 + 10 = 520.
            do {
                if ((data.limit - data.position) == 0) {
                    payloadSize = -1;
                    break;
                }
                b = data.readUnsignedByte();
                payloadSize += b;
            } while (b == 0xFF);

            int payloadStart = data.position;
            int payloadEnd = payloadStart + payloadSize;

            // A missing or overlong size makes the rest of the buffer unusable, so it is logged
            // and payloadEnd becomes the limit, which ends the loop.
            if (payloadSize == -1 || payloadSize > (data.limit - payloadStart)) {
                Log2.e(
                        stringtable.MessageBuilder.build("", ""),
                        stringtable.MessageBuilder.build("", "")
                );
                payloadEnd = data.limit;
            } else if (payloadType == 4 && payloadSize >= 8) {
                // Type 4 with at least 8 bytes is read as: a country byte, a 16-bit manufacturer
                // code, a 4-byte identifier only when the code is 0x31, and then a type byte.
                int countryCode = data.readUnsignedByte();
                int manufacturerCode = data.readUnsignedShort();
                int providerUserIdentifier = (manufacturerCode == 0x31) ? data.readInt() : 0;
                int userDataTypeCode = data.readUnsignedByte();

                if (manufacturerCode == 0x2F) {
                    data.skipBytes(1);
                    manufacturerCode = 0x2F;
                }

                // A message is accepted only for country 0xB5, one of the two manufacturer codes
                // and type 3; code 0x31 also needs identifier 0x47413934.
                boolean validProvider = countryCode == 0xB5
                        && (manufacturerCode == 0x31 || manufacturerCode == 0x2F)
                        && userDataTypeCode == 3;

                if (manufacturerCode == 0x31) {
                    validProvider &= (providerUserIdentifier == 0x47413934);
                }

                if (validProvider) {
                    readFrame(presentationTimeUs, data, outputs);
                }
            }

            // The next message is always read from the declared end, whatever the header reads or
            // readFrame consumed.
            data.setPosition(payloadEnd);
        }
    }

    public static void readFrame(
            long presentationTimeUs,
            ByteReader data,
            TrackOutput[] outputs) {

        int b = data.readUnsignedByte();
        // Bit 0x40 marks that the frame data is present.
        if ((b & 0x40) != 0) {
            // The low five bits count 3-byte entries; for example, flag 0x45 gives 5 entries and a
            // 15-byte block after the skipped byte.
            int frameCount = b & 0x1F;
            data.skipBytes(1);

            int size = frameCount * 3;
            int sampleStartPosition = data.position;

            for (TrackOutput output : outputs) {
                // Every output reads the same bytes, so the position is rewound to the block start
                // before each append.
                data.setPosition(sampleStartPosition);
                output.appendFromBuffer(data, size);

                // When the timestamp equals Long.MIN_VALUE + 1, the bytes are appended but no
                // sample metadata is committed.
                if (presentationTimeUs != -9223372036854775807L) {
                    output.sampleMetadata(
                            presentationTimeUs,
                            1,
                            size,
                            0,
                            null
                    );
                }
            }
        }
    }

    public static final FactorySupplier3 FACTORY_SUPPLIER =
            new FactorySupplier3(0);

    public static final SingletonSupplier2 SINGLETON_SUPPLIER =
            new SingletonSupplier2(0);

    /**
     * Joins the arrays in argument order into one new array; no arguments yield an empty array.
     */
    public static byte[] concatBytes(byte[]... segments) throws GeneralSecurityException {
        int totalLen = 0;
        for (byte[] s : segments) {
            int len = s.length;
            // The check is written as a subtraction so that it cannot overflow itself, and an
            // oversized total fails before anything is allocated.
            if (totalLen > Integer.MAX_VALUE - len) {
                throw new GeneralSecurityException(
                        stringtable.MessageBuilder.build("", "")
                );
            }
            totalLen += len;
        }
        byte[] combined = new byte[totalLen];
        int offset = 0;
        for (byte[] s : segments) {
            int len = s.length;
            System.arraycopy(s, 0, combined, offset, len);
            offset += len;
        }
        return combined;
    }

    /**
     * XORs size bytes from b1 and b2 into out, advancing all three positions by size; a size of 0
     * writes nothing.
     */
    public static final void xorBuffers(
            ByteBuffer out,
            ByteBuffer b1,
            ByteBuffer b2,
            int size) {

        // All bounds are checked first, so a short buffer fails before any byte is written.
        if (size < 0
                || b1.remaining() < size
                || b2.remaining() < size
                || out.remaining() < size) {
            throw new IllegalArgumentException(
                    stringtable.MessageBuilder.build("", "")
            );
        }

        for (int i = 0; i < size; i++) {
            out.put((byte) (b1.get() ^ b2.get()));
        }
    }

    /**
     * Maps getHashKind to a codec: 3 wraps an HkdfKdf in PrfAdapter, and 4, 5 and 6 request
     * EciesHybridCipher variants 1, 2 and 3; any other value throws IllegalArgumentException.
     */
    public static KeyCodec createPrf(KeyParams params) throws GeneralSecurityException {
        if (params.getHashKind() == 3) {
            return new PrfAdapter(
                    new HkdfKdf(
                            stringtable.MessageBuilder.build("", ""),
                            1
                    ),
                    0
            );
        }
        if (params.getHashKind() == 4) {
            return EciesHybridCipher.create(1);
        }
        if (params.getHashKind() == 5) {
            return EciesHybridCipher.create(2);
        }
        if (params.getHashKind() == 6) {
            return EciesHybridCipher.create(3);
        }
        throw new IllegalArgumentException(
                stringtable.MessageBuilder.build("", "")
        );
    }

    /**
     * Mac kinds 3, 4 and 5 each build an HkdfKdf from a MessageBuilder string and 1; any other
     * kind throws IllegalArgumentException.
     */
    public static HkdfKdf createHmac(KeyParams params) {
        if (params.getMacKind() == 3) {
            return new HkdfKdf(
                    stringtable.MessageBuilder.build("", ""),
                    1
            );
        }
        if (params.getMacKind() == 4) {
            return new HkdfKdf(
                    stringtable.MessageBuilder.build("", ""),
                    1
            );
        }
        if (params.getMacKind() == 5) {
            return new HkdfKdf(
                    stringtable.MessageBuilder.build("", ""),
                    1
            );
        }
        throw new IllegalArgumentException(
                stringtable.MessageBuilder.build("", "")
        );
    }

    /**
     * Requires equal lengths, then XORs the full arrays through xorRange into a new array, leaving
     * both inputs unchanged.
     */
    public static final byte[] xorBytes(byte[] first, byte[] second) {
        int length = first.length;
        if (length != second.length) {
            throw new IllegalArgumentException(
                    stringtable.MessageBuilder.build("", "")
            );
        }
        return xorRange(first, 0, second, 0, length);
    }

    public static final byte[] xorRange(
            byte[] first,
            int firstOffset,
            byte[] second,
            int secondOffset,
            int length) {

        // Each bound is tested as array length minus length, so offset plus length cannot
        // overflow; for example, arrays of 10 with length 4 allow offsets up to 6.
        if (first.length - length < firstOffset || second.length - length < secondOffset) {
            throw new IllegalArgumentException(
                    stringtable.MessageBuilder.build("", "")
            );
        }
        byte[] result = new byte[length];
        for (int i = 0; i < length; i++) {
            result[i] = (byte) (first[i + firstOffset] ^ second[i + secondOffset]);
        }
        return result;
    }

    /**
     * Returns two new DefaultExtractor instances on every call.
     */
    @Override
    public MediaExtractor[] getItems() {
        int mode = PlayerImpl2.mode;
        return new MediaExtractor[]{
                new DefaultExtractor(),
                new DefaultExtractor()
        };
    }

    /**
     * With a null provider, the default JCA provider lookup is used; otherwise only the given
     * provider is asked for the transformation.
     */
    @Override
    public Object getCipher(String transform, Provider provider)
            throws GeneralSecurityException {
        return provider == null
                ? Cipher.getInstance(transform)
                : Cipher.getInstance(transform, provider);
    }

    /**
     * TextUtils.isEmpty counts null as empty, so both null and "" are rejected.
     */
    public static String checkNotEmpty(String str) {
        if (TextUtils.isEmpty(str)) {
            throw new IllegalArgumentException();
        }
        return str;
    }

    /**
     * Kinds 2 through 8 each pick a prefix and suffix pair, any other kind takes the default pair,
     * and the chosen pair is joined by MessageBuilder.
     */
    public static String getMessage(int kind) {
        String prefix;
        String suffix;
        switch (kind) {
            case 2:
                prefix = "";
                suffix = "";
                break;
            case 3:
                prefix = "";
                suffix = "";
                break;
            case 4:
                prefix = "";
                suffix = "";
                break;
            case 5:
                prefix = "";
                suffix = "";
                break;
            case 6:
                prefix = "";
                suffix = "";
                break;
            case 7:
                prefix = "";
                suffix = "";
                break;
            case 8:
                prefix = "";
                suffix = "";
                break;
            default:
                prefix = "";
                suffix = "";
                break;
        }
        return stringtable.MessageBuilder.build(prefix, suffix);
    }

    /**
     * Valid indices run from 0 to size - 1, so a size of 0 rejects every index.
     */
    public static void checkIndex(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException();
        }
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * errorMessage is cast to String only when the check fails, so callers pass a String or null.
     */
    public static void checkArgumentWithMessage(
            boolean expression,
            Object errorMessage) {

        if (!expression) {
            throw new IllegalArgumentException((String) errorMessage);
        }
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    public static void checkStateWithMessage(
            boolean expression,
            Object errorMessage) {

        if (!expression) {
            throw new IllegalStateException((String) errorMessage);
        }
    }

    /**
     * Returns the same reference unchanged, so the call can wrap an expression inline.
     */
    public static Object checkNotNull(Object ref) {
        if (ref == null) {
            throw new NullPointerException(
                    stringtable.MessageBuilder.build("", "")
            );
        }
        return ref;
    }

    /**
     * Only nullness is tested; the class supplies its canonical name at the start of the
     * IllegalStateException message.
     */
    public static void checkInstance(Object obj, Class clazz) {
        if (obj == null) {
            throw new IllegalStateException(clazz.getCanonicalName() +
                    stringtable.MessageBuilder.build("", ""));
        }
    }
}
