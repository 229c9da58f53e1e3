/*
 * Peeks at up to the first 4096 bytes of an input and walks its box headers to decide whether it
 * looks like an MP4-family file. Container boxes are entered, other boxes are skipped, and a brand
 * box must hold at least one accepted 4-byte entry. The walk stops at a marker box or at the scan
 * limit.
 */
package app.core2;

import app.strings.StringTable;

import java.io.IOException;

public final class Mp4Sniffer2 {
    // The compatible brands: isom, iso2, iso3, iso4, iso5, iso6, avc1, hvc1, hev1, mp41, mp42, 3g2a, 3g2b,
    // 3gr6, 3gs6, 3ge6, 3gg6, "M4V ", "M4A ", "f4v ", kddi, M4VP, "qt  ", MSNV.
    public static final int[] knownBoxTypes = {
            0x69736f6d, 0x69736f32, 0x69736f33, 0x69736f34, 0x69736f35, 0x69736f36, 0x61766331, 0x68766331,
            0x68657631, 0x6d703431, 0x6d703432, 0x33673261, 0x33673262, 0x33677236, 0x33677336, 0x33676536,
            0x33676736, 0x4d345620, 0x4d344120, 0x66347620, 0x6b646469, 0x4d345650, 0x71742020, 0x4d534e56
    };

    /**
     * Returns true only when a brand box matched and whether a marker box ended the walk equals
     * expected; a malformed size or an unmatched brand box returns false at once.
     */
    public static boolean isMp4(PeekableInput input, boolean expected) throws IOException, InterruptedException {
        long length = input.getLength();
        // An unknown length (-1) or one over 4096 scans 4096 bytes; a 1000-byte input scans 1000.
        int limit = (int) (length == -1 || length > 4096 ? 4096 : length);
        ByteReader buffer = new ByteReader(64);
        int offset = 0;
        boolean found = false;
        boolean result;

        loop: while (true) {
            if (offset >= limit) {
                result = false;
                break;
            }
            buffer.reset(8);
            input.peekFully(buffer.data, 0, 8);
            // Each header is a 32-bit unsigned size followed by a 4-byte type.
            long boxSize = buffer.readUnsignedInt32();
            int boxType = buffer.readInt();
            int headerSize = 8;
            // A size of 1 means a 64-bit size follows; it is peeked into bytes 8 to 15 of the same
            // buffer and the readable limit is widened to 16 so it can be read, making the header
            // 16 bytes.
            if (boxSize == 1) {
                input.peekFully(buffer.data, 8, 8);
                buffer.setLimit(16);
                boxSize = buffer.readNonNegativeLong();
                headerSize = 16;
            }
            long headerLen = headerSize;
            // A box smaller than its own header cannot be valid, so the input is rejected.
            if (boxSize < headerLen) {
                return false;
            }
            offset += headerSize;
            // Only the header is counted for container boxes, so the next iteration reads their
            // first child.
            if (boxType == CodecConstants.CONTAINER_TYPE) {
                continue;
            }
            if (boxType == CodecConstants.MARKER_TYPE || boxType == CodecConstants.SECOND_MARKER_TYPE) {
                result = true;
                break;
            }
            // Ends the walk when the box would reach the scan limit; e.g. offset 16 after the
            // header, size 40, header 8, limit 48 gives 16 + 40 - 8 = 48. This check also keeps
            // the payload below 4096, so the int cast below fits.
            if (offset + boxSize - headerLen >= limit) {
                result = false;
                break;
            }
            int payloadSize = (int) (boxSize - headerLen);
            offset += payloadSize;
            if (boxType != CodecConstants.BRAND_TYPE) {
                if (payloadSize != 0) {
                    input.advancePeekPosition(payloadSize);
                }
                continue;
            }
            // A brand box needs room for at least two 4-byte entries to be checked.
            if (payloadSize < 8) {
                return false;
            }
            buffer.reset(payloadSize);
            input.peekFully(buffer.data, 0, payloadSize);
            // Checks each 4-byte entry of the payload; the entry at index 1 is skipped.
            int entryCount = payloadSize >> 2;
            int i = 0;
            entries: while (true) {
                if (i >= entryCount) {
                    break;
                }
                if (i == 1) {
                    buffer.skipBytes(4);
                } else {
                    int value = buffer.readInt();
                    // Compares only the top three bytes of the entry with the key derived from the
                    // table string.
                    int expectedType = KeyUtil.keyOf(StringTable.get("", ""));
                    if (value >>> 8 == expectedType) {
                        found = true;
                        break;
                    }
                    int[] known = knownBoxTypes;
                    int known_len = known.length;
                    // Linear scan of the 24-entry table for an exact match.
                    for (int j = 0; j < 24; j++) {
                        if (known[j] == value) {
                            found = true;
                            break entries;
                        }
                    }
                }
                i++;
            }
            // found is never reset, so once one brand box matches, later brand boxes let the walk
            // continue even without a match.
            if (found) {
                continue loop;
            }
            return false;
        }
        return found && expected == result;
    }
}
