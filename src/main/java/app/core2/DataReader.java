package app.core2;

import java.io.IOException;

/** Reads bytes into a buffer: the count read, or -1 at the end. */
public interface DataReader {
    int read(byte[] buffer, int offset, int length) throws IOException;
}
