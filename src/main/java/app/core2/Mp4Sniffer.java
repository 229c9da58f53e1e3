/*
 * Static helpers for sniffing media and for turning serialized key data into key objects, plus
 * createKey as the KeyConverter entry point. sniffBoxes walks box headers through a PeekableInput
 * to decide whether the input carries a recognised file-type brand with the requested
 * fragmentation. matchFrameHeader checks one audio frame header against a ChunkSource and a
 * trailing checksum, using frameSize to decode the block-size code. parseKeyset and createKey
 * parse serialized messages and reject unsupported material, hash or prefix types with
 * GeneralSecurityException. The methods share no mutable state; the static block creates INSTANCE
 * and keyset once at class load.
 */
package app.core2;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.List;

import javax.annotation.CheckForNull;

import text.StringCipher;

@Deprecated
public final class Mp4Sniffer implements KeyConverter {
    // The compatible brands: isom, iso2, iso3, iso4, iso5, iso6, iso9, avc1, hvc1, hev1, av01, mp41, mp42,
    // 3g2a, 3g2b, 3gr6, 3gs6, 3ge6, 3gg6, "M4V ", "M4A ", "f4v ", kddi, M4VP, "qt  ", MSNV, dby1, isml, piff.
    public static final int[] FTYP_BRANDS = {
            0x69736f6d, 0x69736f32, 0x69736f33, 0x69736f34, 0x69736f35, 0x69736f36, 0x69736f39, 0x61766331,
            0x68766331, 0x68657631, 0x61763031, 0x6d703431, 0x6d703432, 0x33673261, 0x33673262, 0x33677236,
            0x33677336, 0x33676536, 0x33676736, 0x4d345620, 0x4d344120, 0x66347620, 0x6b646469, 0x4d345650,
            0x71742020, 0x4d534e56, 0x64627931, 0x69736d6c, 0x70696666
    };
    public static final int[] BLOCK_COUNTS = {1, 2, 3, 6};
    public static final int[] SAMPLE_RATES = {48000, 44100, 32000};
    public static final int[] CHANNEL_COUNTS = {2, 1, 2, 3, 3, 4, 4, 5};
    public static final Mp4Sniffer INSTANCE;
    public static final StatsFactory keyset;

    public Mp4Sniffer() {
    }

    public Mp4Sniffer(android.support.v4.media.MediaSupport mediaSupport) {
    }

    static {
        StatsFactory statsFactory = new StatsFactory();
        keyset = statsFactory;
        INSTANCE = new Mp4Sniffer();
    }

    /**
     * Returns true only when an ftyp box lists a known brand and the presence of a moof or mvex
     * box equals z. The scan is bounded: with unknown length (-1) or more than 4096 bytes the
     * limit starts at 4096, otherwise at the length, and it grows only when a moov box is entered.
     */
    public static boolean sniffBoxes(PeekableInput peekableInput, boolean z) throws IOException {
        long length = peekableInput.getLength();
        long inputLength = length;
        int i2 = (int) ((inputLength == -1 || length > 4096) ? 4096L : length);
        ByteReader byteReader = new ByteReader(64);
        int i = 0;
        boolean z3 = false;
        boolean z2;
        while (true) {
            if (i >= i2) {
                z2 = false;
                break;
            }
            byteReader.reset(8);
            if (!peekableInput.readFullyOrEof(byteReader.data, 0, 8, true)) {
                z2 = false;
                break;
            }
            long readUnsignedInt32 = byteReader.readUnsignedInt32();
            int readInt = byteReader.readInt();
            int i3 = 16;
            if (readUnsignedInt32 == 1) {
                // 64-bit box size follows the type
                peekableInput.peekFully(byteReader.data, 8, 8);
                // After the two 4-byte reads the reader sits at offset 8, so peeking 8 more bytes
                // there and raising the limit to 16 lets readLong take the 64-bit size, and the
                // header then counts as 16 bytes.
                byteReader.setLimit(16);
                readUnsignedInt32 = byteReader.readLong();
            } else {
                // A size of 0 means the box runs to the end of the input: with a known length the
                // size becomes the bytes left after the peek position plus the 8 header bytes
                // already peeked; with unknown length it stays 0 and fails the check below.
                if (readUnsignedInt32 == 0) {
                    long length2 = peekableInput.getLength();
                    if (length2 != -1) {
                        readUnsignedInt32 = (length2 - peekableInput.getPeekPosition()) + 8;
                    }
                }
                i3 = 8;
            }
            long headerSize = i3;
            // A size smaller than its own header, such as 4 with an 8-byte header, is malformed
            // and ends sniffing with false.
            if (readUnsignedInt32 < headerSize) {
                return false;
            }
            i += i3;
            // "moov"
            if (readInt == 1836019574) {
                // moov is entered rather than skipped: only its header has been consumed, so the
                // limit grows by its size, clamped to the input length when known, and the next
                // pass reads its first child.
                i2 += (int) readUnsignedInt32;
                if (inputLength != -1 && i2 > length) {
                    i2 = (int) length;
                }
                continue;
            }
            // "moof" or "mvex"
            if (readInt == 1836019558 || readInt == 1836475768) {
                z2 = true;
                break;
            }
            // A box whose payload would reach the limit stops the scan with z2 false; e.g. at i =
            // 24 a box of size 4096 with an 8-byte header gives 24 + 4088 >= 4096.
            if (i + readUnsignedInt32 - headerSize >= i2) {
                z2 = false;
                break;
            }
            int i4 = (int) (readUnsignedInt32 - headerSize);
            i += i4;
            // "ftyp"
            if (readInt == 1718909296) {
                // A payload under 8 bytes cannot hold the first two words, so the input is
                // rejected.
                if (i4 < 8) {
                    return false;
                }
                byteReader.reset(i4);
                peekableInput.peekFully(byteReader.data, 0, i4);
                // The ftyp payload is read as 4-byte words: a 16-byte payload gives four words,
                // where index 1 is skipped and a match on any other word sets z3 and ends the
                // search.
                int i5 = i4 >> 2;
                int i6 = 0;
                search:
                while (i6 < i5) {
                    if (i6 != 1) {
                        int readInt2 = byteReader.readInt();
                        // "3gp" prefix
                        if (readInt2 >>> 8 == 3368816) {
                            z3 = true;
                            break;
                        }
                        if (readInt2 == 1751476579) {
                            readInt2 = 1751476579;
                        }
                        int[] iArr = FTYP_BRANDS;
                        for (int i7 = 0; i7 < 29; i7++) {
                            if (iArr[i7] == readInt2) {
                                z3 = true;
                                break search;
                            }
                        }
                    } else {
                        // minor version
                        byteReader.skipBytes(4);
                    }
                    i6++;
                }
                // An ftyp without a recognised brand rejects the input at once; other boxes are
                // skipped by moving the peek position past their payload.
                if (!z3) {
                    return false;
                }
            } else if (i4 != 0) {
                peekableInput.advancePeekPosition(i4);
            }
        }
        // Example: an ftyp with a known brand followed by a moov that contains mvex gives z2 true,
        // so the result is true for z true and false for z false.
        return z3 && z == z2;
    }

    /**
     * Maps 0 to 1, 1 to 2 and 1000 to 1001; every other input maps to 0.
     */
    public static int mapCodec(int i) {
        return i != 0 ? i != 1 ? i != 1000 ? 0 : 1001 : 2 : 1;
    }

    @Deprecated
    public static final KeysetHandle parseKeyset(byte[] bArr) throws GeneralSecurityException {
        try {
            ProtoMessage2 keysetMessage = ProtoMessage2.parseFromBytes(bArr, ExtensionRegistry.EMPTY);
            for (ProtoSettings2 keyEntry : (List<ProtoSettings2>) keysetMessage.getItemsList()) {
                if (((KeyData) keyEntry.getConfig()).getMaterialType() == KeyMaterialType.SYMMETRIC
                        || ((KeyData) keyEntry.getConfig()).getMaterialType() == KeyMaterialType.ASYMMETRIC_PRIVATE
                        || ((KeyData) keyEntry.getConfig()).getMaterialType() == KeyMaterialType.UNKNOWN_MATERIAL) {
                    throw new GeneralSecurityException(StringCipher.decode("",
                            ""));
                }
            }
            return KeysetHandle.create(keysetMessage);
        } catch (InvalidProtocolException e) {
            throw new GeneralSecurityException(StringCipher.decode("", ""));
        }
    }

    /**
     * Decodes a 4-bit block-size code, reading extra bytes for codes 6 and 7: 1 gives 192; 2–5
     * shift 576 left, e.g. 4 gives 2304; 6 gives the next byte plus 1 (1–256); 7 gives the next
     * unsigned short plus 1 (1–65536); 8–15 shift 256 left, e.g. 12 gives 4096; code 0 and any
     * other value give -1.
     */
    public static int frameSize(ByteReader byteReader, int i) {
        switch (i) {
            case 1:
                return 192;
            case 2:
            case 3:
            case 4:
            case 5:
                return 576 << (i - 2);
            case 6:
                return byteReader.readUnsignedByte() + 1;
            case 7:
                return byteReader.readUnsignedShort() + 1;
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
                return 256 << (i - 8);
            default:
                return -1;
        }
    }

    /**
     * Returns true only if the header at the reader's position starts with sync value i, agrees
     * with chunkSource on channels, sample size, block size and sample rate, and its trailing
     * checksum byte matches. It consumes bytes as it goes, and once the coded number parses it
     * stores an offset in valueHolder even if a later check fails.
     */
    public static boolean matchFrameHeader(ByteReader byteReader, ChunkSource chunkSource, int i, SeekIndexes valueHolder) {
        int i3 = byteReader.position;
        long frameHeader = byteReader.readUnsignedInt32();
        long syncCode = frameHeader >>> 16;
        if (syncCode != i) {
            return false;
        }
        // When the low bit of the sync value is set, the coded number is used as the offset
        // directly; otherwise it is multiplied by maxBlockSize at the assignment below.
        boolean z = (1 & syncCode) == 1;
        // Fields of the 32-bit word: bits 12–15 block-size code, 8–11 sample-rate code, 4–7
        // channel code, 1–3 sample-size code.
        int i4 = (int) ((frameHeader >> 12) & 15);
        int i5 = (int) ((frameHeader >> 8) & 15);
        int i6 = (int) ((frameHeader >> 4) & 15);
        int i7 = (int) ((frameHeader >> 1) & 7);
        boolean z2 = false;
        // Channel codes 0–7 mean code + 1 channels and must match exactly, so 2 channels need code
        // 1; codes 8–10 pass only for 2-channel sources and 11–15 are rejected.
        if (i6 <= 7) {
            if (i6 == chunkSource.channels - 1) {
                z2 = true;
            }
        } else if (i6 > 10) {
            return false;
        } else {
            if (chunkSource.channels == 2) {
                z2 = true;
            }
        }
        // Sample-size code 0 is accepted for any source; any other code must equal
        // bitsPerSampleLookupKey.
        if (!z2 || !(i7 == 0 || i7 == chunkSource.bitsPerSampleLookupKey)) {
            return false;
        }
        // The lowest bit of the header word must be clear.
        if ((frameHeader & 1) == 1) {
            return false;
        }
        long readUtf8Long;
        try {
            // A malformed variable-length number is caught and treated as a non-matching header
            // instead of an error.
            readUtf8Long = byteReader.readUtf8Long();
        } catch (NumberFormatException unused) {
            return false;
        }
        valueHolder.offset = !z ? chunkSource.maxBlockSize * readUtf8Long : readUtf8Long;
        int frameSize = frameSize(byteReader, i4);
        // A code of 0 (which gives -1) and block sizes above maxBlockSize are rejected.
        if (frameSize == -1 || frameSize > chunkSource.maxBlockSize) {
            return false;
        }
        int i8 = chunkSource.sampleRate;
        // Rate code 0 accepts any rate; 1–11 must equal sampleRateLookupKey; 12 reads kHz from one
        // byte, e.g. 44 gives 44000; 13 reads Hz from a short; 14 reads tens of Hz, e.g. 4410
        // gives 44100; 15 is rejected.
        if (i5 != 0) {
            if (i5 <= 11) {
                if (i5 != chunkSource.sampleRateLookupKey) {
                    return false;
                }
            } else if (i5 == 12) {
                if (byteReader.readUnsignedByte() * 1000 != i8) {
                    return false;
                }
            } else if (i5 > 14) {
                return false;
            } else {
                int readUnsignedShort = byteReader.readUnsignedShort();
                if (i5 == 14) {
                    readUnsignedShort *= 10;
                }
                if (readUnsignedShort != i8) {
                    return false;
                }
            }
        }
        // The checksum byte is the last one read; the loop runs from start position i3 up to but
        // not including it, starting from 0, and looks each step up in MediaUtil.crcTable.
        int readUnsignedByte = byteReader.readUnsignedByte();
        int i9 = byteReader.position;
        byte[] bArr = byteReader.data;
        int i10 = i9 - 1;
        int i11 = MediaUtil.seed;
        int i12 = 0;
        // checksum over the header bytes before the checksum byte
        while (i3 < i10) {
            i12 = MediaUtil.crcTable[i12 ^ (bArr[i3] & 255)];
            i3++;
        }
        return readUnsignedByte == i12;
    }

    @Override
    public Logger4 createKey(KeyFormat keyFormat) {
        try {
            MessageCodec messageCodec = CodecHolder.messageCodec;
            if (!((SerializedKeyFormat) keyFormat).name
                    .equals(StringCipher.decode("",
                    ""))) {
                String s = StringCipher.decode("",
                        "");
                throw new IllegalArgumentException(s);
            }
            try {
                ConfigMessage7 parseFrom = ConfigMessage7.parseFrom(((SerializedKeyFormat) keyFormat).serialized, ExtensionRegistry.EMPTY);
                if (parseFrom.getStatus() != 0) {
                    throw new GeneralSecurityException(StringCipher.decode("", ""));
                }
                EciesParametersBuilder eciesParametersBuilder = new EciesParametersBuilder();
                eciesParametersBuilder.keySize = parseFrom.getPayload().size();
                eciesParametersBuilder.tagSize = parseFrom.getConfig().getTagSize();
                int hashTypeValue = parseFrom.getConfig().getHashType();
                PrefixType defaultPrefix = PrefixType.DEFAULT;
                ModeTag modeTag;
                switch (hashTypeValue - 2) {
                    case 1:
                        modeTag = ModeTag.STATE_1;
                        break;
                    case 2:
                        modeTag = ModeTag.STATE_2;
                        break;
                    case 3:
                        modeTag = ModeTag.STATE_3;
                        break;
                    case 4:
                        modeTag = ModeTag.STATE_4;
                        break;
                    case 5:
                        modeTag = ModeTag.STATE_5;
                        break;
                    default:
                        int number = hashTypeValue;
                        throw new GeneralSecurityException(StringCipher.decode("", "") + number);
                }
                eciesParametersBuilder.hashType = modeTag;
                PrefixType prefixType = ((SerializedKeyFormat) keyFormat).outputPrefixType;
                VariantType variantType;
                int ordinal = prefixType.ordinal();
                if (ordinal == 1) {
                    variantType = VariantType.VARIANT_B;
                } else if (ordinal == 2) {
                    variantType = VariantType.VARIANT_D;
                } else if (ordinal == 3) {
                    variantType = VariantType.VARIANT_E;
                } else if (ordinal == 4) {
                    variantType = VariantType.VARIANT_C;
                } else {
                    int number = prefixType.getNumber();
                    throw new GeneralSecurityException(StringCipher.decode("",
                            "") + number);
                }
                eciesParametersBuilder.variant = variantType;
                AdSlotKey build = eciesParametersBuilder.build();
                KeyBuilder keyBuilder = new KeyBuilder();
                keyBuilder.parameters = build;
                ImmutableBytes keyBytes = ImmutableBytes.wrap(parseFrom.getPayload().toByteArray());
                keyBuilder.primitiveSet = new SecretBytesHolder(keyBytes, 9);
                keyBuilder.idRequirement = ((SerializedKeyFormat) keyFormat).idRequirement;
                return keyBuilder.build();
            } catch (InvalidProtocolException | IllegalArgumentException e) {
                throw new GeneralSecurityException(StringCipher.decode("", ""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * T is inferred as an unchecked type at the call site, so any Throwable can be thrown without
     * being declared; the RuntimeException return type only lets callers write throw rethrow(...),
     * and the method never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
