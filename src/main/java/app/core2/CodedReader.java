package app.core2;

import java.io.IOException;

/** Reads a message's fields one by one from a StreamReader2: each tag, then the field's value by its wire type. */
public class CodedReader {
    public final StreamReader2 input;
    /** The tag last read; 0 at the end of the input. */
    public int lastTag;

    public CodedReader(StreamReader2 input) {
        this.input = input;
    }

    public static CodedReader forInput(StreamReader2 input) {
        return new CodedReader(input);
    }

    /** The next field's number, or Integer.MAX_VALUE at the end of the input. */
    public final int readTag() throws IOException {
        this.lastTag = this.input.readTag();
        if (this.lastTag == 0) {
            return Integer.MAX_VALUE;
        }
        return this.lastTag >>> 3;
    }

    public final long readVarint() throws IOException {
        return this.input.readRawVarint64();
    }

    public final long readFixed64() throws IOException {
        return this.input.readRawLittleEndian64();
    }

    public final int readFixed32() throws IOException {
        return this.input.readRawLittleEndian32();
    }

    public final BinaryValue readBytes() throws IOException {
        int size = (int) this.input.readRawVarint64();
        return BinaryValue.copyOf(this.input.readRawBytes(size));
    }
}
