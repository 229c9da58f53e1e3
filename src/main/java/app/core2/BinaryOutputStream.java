package app.core2;

import java.io.ByteArrayOutputStream;

/** An output stream collecting bytes into a BinaryValue. */
public class BinaryOutputStream extends ByteArrayOutputStream {
    public final synchronized BinaryValue toBinaryValue() {
        return BinaryValue.copyOf(toByteArray());
    }
}
