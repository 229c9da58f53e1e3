package app.io;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Stream helpers: copy one stream into another, close without a checked error. */
public final class IoUtils {
    private IoUtils() {
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    /** Copies in to out until in ends; closes both after when close is set. Returns the bytes copied. */
    public static long copyStream(InputStream in, OutputStream out, boolean close) throws IOException {
        byte[] buffer = new byte[4096];
        long total = 0;
        try {
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
                total += n;
            }
        } finally {
            if (close) {
                closeQuietly(in);
                closeQuietly(out);
            }
        }
        return total;
    }
}
