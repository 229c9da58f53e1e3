/*
 * Declares one read call taking an array, an int and a length, which may throw IOException.
 */
package app.core2;

import java.io.IOException;

public interface ByteReader2 {
    int read(byte[] arr, int i, int length) throws IOException;
}
