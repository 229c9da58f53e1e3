/*
 * Close helpers that ignore a null argument and swallow any exception from close, so cleanup code
 * needs no try block; closeQuietly is a plain alias of close.
 */
package com.bytedance.sdk.component.util.hash;

import java.io.Closeable;

/**
 * Closes streams and responses, ignoring what closing throws.
 */
public class StreamUtils {

    public static void close(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception ignored) {
        }
    }

    public static void closeQuietly(Closeable closeable) {
        close(closeable);
    }
}
