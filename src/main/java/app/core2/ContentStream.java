package app.core2;

import android.os.ParcelFileDescriptor;

import java.io.IOException;
import java.io.PushbackInputStream;

/** The stream of a cached entry, read from the descriptor the cache service gave; closing it also lets the fetch's connection go. */
public class ContentStream extends PushbackInputStream {
    public final CacheFetch fetch;

    public ContentStream(CacheFetch fetch, ParcelFileDescriptor descriptor) {
        super(new ParcelFileDescriptor.AutoCloseInputStream(descriptor), 1);
        this.fetch = fetch;
    }

    @Override
    public void close() throws IOException {
        try {
            super.close();
        } finally {
            StreamUtils.close(this.fetch.handle);
        }
    }
}
