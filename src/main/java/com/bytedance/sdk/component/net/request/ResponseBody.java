/*
 * A response body given by subclasses as a raw stream and a length. bytes() drains that stream
 * into memory, string() decodes those bytes as UTF-8, and close() closes whatever stream
 * byteStream returns.
 */
package com.bytedance.sdk.component.net.request;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public abstract class ResponseBody implements Closeable {

    public abstract InputStream byteStream();

    public abstract long contentLength();

    public byte[] bytes() throws IOException {
        InputStream in = byteStream();
        // A missing stream gives an empty array instead of an exception, so string() then returns
        // an empty string.
        if (in == null) {
            return new byte[0];
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        // Copies 8 KB at a time until read returns -1; the stream is not closed here, so close()
        // is still needed afterwards.
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    public String string() throws IOException {
        return new String(bytes(), StandardCharsets.UTF_8);
    }

    @Override
    public void close() throws IOException {
        InputStream in = byteStream();
        if (in != null) {
            in.close();
        }
    }
}
