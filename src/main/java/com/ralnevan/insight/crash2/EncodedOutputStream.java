/*
 * Gzip-compresses whatever is written to the wrapped stream. It exposes flush and finish under its
 * own names.
 */
package com.ralnevan.insight.crash2;

import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.GZIPOutputStream;

/**
 * The gzip-encoded body of a binary multipart upload.
 */
public class EncodedOutputStream extends GZIPOutputStream {

    public EncodedOutputStream(OutputStream out) throws IOException {
        super(out);
    }

    public void flushBuffered() throws IOException {
        flush();
    }

    /**
     * finish writes the remaining compressed data and trailer but leaves the wrapped stream open
     * for the caller.
     */
    public void finishStream() throws IOException {
        finish();
    }
}
