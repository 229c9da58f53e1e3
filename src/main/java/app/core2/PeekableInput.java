/*
 * Declares a byte input with paired read and peek operations taking the same buffer, offset and
 * length arguments, plus separate current and peek positions and a total length. The OrEof
 * variants take an allowEndOfInput flag and return a boolean.
 */
package app.core2;

import java.io.IOException;

public interface PeekableInput extends ByteReader2 {
    void advancePeekPosition(int length) throws IOException;

    void peekFully(byte[] buffer, int offset, int length) throws IOException;

    boolean peekFullyOrEof(byte[] buffer, int offset, int length, boolean allowEndOfInput) throws IOException;

    int peekSome(byte[] buffer, int offset, int length) throws IOException;

    void resetPeekPosition();

    long getLength();

    long getPeekPosition();

    long getPosition();

    @Override
    int read(byte[] buffer, int offset, int length) throws IOException;

    void readFully(byte[] buffer, int offset, int length) throws IOException;

    int readByte() throws IOException;

    boolean readFullyOrEof(byte[] buffer, int offset, int length, boolean allowEndOfInput) throws IOException;

    void skipFully(int length) throws IOException;
}
