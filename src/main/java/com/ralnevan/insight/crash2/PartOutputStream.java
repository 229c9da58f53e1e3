/*
 * Buffers writes to the wrapped stream. finishOutput flushes the buffer without closing that
 * stream, so further parts can follow.
 */
package com.ralnevan.insight.crash2;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * The plain body of a multipart upload.
 */
public class PartOutputStream extends BufferedOutputStream {

    public PartOutputStream(OutputStream out) {
        super(out);
    }

    public void finishOutput() throws IOException {
        flush();
    }
}
