/*
 * Decodes protocol-buffer wire primitives straight from an InputStream, one byte at a time except
 * for byte runs. Every reader but readTag throws a truncation error when the stream ends partway
 * through a value. readTag instead returns 0 when no byte is left, which marks the end of input.
 */
package app.core2;

import java.io.IOException;
import java.io.InputStream;

/** Reads the raw parts of the protocol-buffer wire format from a stream: varints, little-endian fixed values, byte runs. */
public final class StreamReader2 {
    public final InputStream input;

    public StreamReader2(InputStream input) {
        this.input = input;
    }

    /** The next tag, or 0 at the end of the stream. */
    public int readTag() throws IOException {
        int first = this.input.read();
        if (first < 0) {
            return 0;
        }
        // A clear high bit means a one-byte tag: 0x08 gives 8.
        if ((first & 0x80) == 0) {
            return first;
        }
        // The first byte's low seven bits come first and the rest of the varint is shifted above
        // them: bytes 0x96 0x01 give 0x16 | (1 << 7) = 150. The int cast drops anything above bit
        // 31.
        long rest = readRawVarint64();
        return (int) ((first & 0x7F) | (rest << 7));
    }

    public byte readRawByte() throws IOException {
        int b = this.input.read();
        if (b < 0) {
            throw InvalidProtocolException.createTruncatedError();
        }
        return (byte) b;
    }

    public long readRawVarint64() throws IOException {
        long result = 0;
        // Shifts run 0, 7, ... 63, so at most ten bytes are taken; a tenth byte that still has its
        // high bit set is a malformed varint.
        for (int shift = 0; shift < 64; shift += 7) {
            byte b = readRawByte();
            result |= (long) (b & 0x7F) << shift;
            if ((b & 0x80) == 0) {
                return result;
            }
        }
        throw InvalidProtocolException.createMalformedError();
    }

    public int readRawLittleEndian32() throws IOException {
        int result = 0;
        for (int i = 0; i < 4; i++) {
            // The low byte comes first: bytes 01 02 00 00 give 0x0201 = 513.
            result |= (readRawByte() & 0xFF) << (8 * i);
        }
        return result;
    }

    public long readRawLittleEndian64() throws IOException {
        long result = 0;
        for (int i = 0; i < 8; i++) {
            result |= (long) (readRawByte() & 0xFF) << (8 * i);
        }
        return result;
    }

    public byte[] readRawBytes(int size) throws IOException {
        if (size < 0) {
            throw InvalidProtocolException.createNegativeSizeError();
        }
        byte[] bytes = new byte[size];
        int read = 0;
        // read may return fewer bytes than asked for, so this loops until the array is full; -1
        // before then means the stream ended early.
        while (read < size) {
            int n = this.input.read(bytes, read, size - read);
            if (n < 0) {
                throw InvalidProtocolException.createTruncatedError();
            }
            read += n;
        }
        return bytes;
    }
}
