/*
 * Streams an Android asset as a transfer source. open resolves the asset path from the URI, opens
 * it through AssetManager, skips to the requested position and sets bytesRemaining. read serves
 * chunks capped by that count, and close releases the stream. Notifications bracket the transfer:
 * initializing before the asset is opened, start after a successful open, bytes transferred after
 * each read, and end on close only if open had completed. A bytesRemaining of -1 means the length
 * is unknown, and reads then continue until the stream itself ends.
 */
package app.core2;

import android.content.Context;
import android.content.res.AssetManager;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

public final class AssetDataSource extends AbstractTransferSource {
    public final AssetManager assets;
    public InputStream inputStream;
    public long bytesRemaining;
    public boolean opened;
    public Uri uri;

    public AssetDataSource(Context context) {
        super(false);
        this.assets = context.getAssets();
    }

    @Override
    public final void close() throws SourceReadException {
        // The uri is cleared first, so getUri returns null even when closing the stream throws.
        this.uri = null;
        try {
            InputStream inputStream = this.inputStream;
            if (inputStream != null) {
                inputStream.close();
            }
        } catch (IOException e) {
            throw new SourceReadException(e, 2000);
        } finally {
            // The finally block drops the stream and sends the end notification even when close()
            // fails with an IOException.
            this.inputStream = null;
            if (this.opened) {
                this.opened = false;
                notifyTransferEnd();
            }
        }
    }

    @Override
    public final int read(byte[] buffer, int offset, int readLength) throws SourceReadException {
        // A zero-length request returns 0 before the end-of-data check, so it never reports -1.
        if (readLength == 0) {
            return 0;
        }
        long length = this.bytesRemaining;
        if (length == 0) {
            return -1;
        }
        try {
            if (length != -1) {
                // Caps the read to what remains. For example, with 100 bytes left and 4096 asked,
                // at most 100 bytes are read.
                readLength = (int) Math.min(length, readLength);
            }
            int bytesRead = this.inputStream.read(buffer, offset, readLength);
            if (bytesRead == -1) {
                return -1;
            }
            long newBytesRemaining = this.bytesRemaining;
            if (newBytesRemaining != -1) {
                this.bytesRemaining = newBytesRemaining - bytesRead;
            }
            notifyBytesTransferred(bytesRead);
            return bytesRead;
        } catch (IOException e) {
            throw new SourceReadException(e, 2000);
        }
    }

    @Override
    public final long open(DataSpec dataSpec) throws SourceReadException {
        String path;
        try {
            Uri uri = dataSpec.uri;
            this.uri = uri;
            path = uri.getPath();
            Objects.requireNonNull(path);
            if (path.startsWith(StringTable.MessageBuilder.decode("", ""))) {
                // Drops a 15-character leading prefix, or otherwise a single leading character.
                // Paths matching neither check are used unchanged.
                path = path.substring(15);
            } else if (path.startsWith(StringTable.MessageBuilder.decode("", ""))) {
                path = path.substring(1);
            }
            notifyTransferInitializing(dataSpec);
            // Access mode 1 is AssetManager.ACCESS_RANDOM.
            InputStream open = this.assets.open(path, 1);
            this.inputStream = open;
            // If skip moves fewer bytes than dataSpec.position, the open fails with code 2008 and
            // no transfer start is sent.
            if (open.skip(dataSpec.position) < dataSpec.position) {
                throw new SourceReadException(null, 2008);
            }
            long j = dataSpec.length;
            if (j != -1) {
                this.bytesRemaining = j;
            } else {
                // available() is used as the remaining length; a value of Integer.MAX_VALUE is
                // taken as unknown and stored as -1.
                long available = open.available();
                this.bytesRemaining = available;
                if (available == 2147483647L) {
                    this.bytesRemaining = -1L;
                }
            }
            this.opened = true;
            notifyTransferStart(dataSpec);
            return this.bytesRemaining;
        } catch (SourceReadException e) {
            throw e;
        } catch (IOException e) {
            // A missing asset maps to code 2005, and any other I/O failure maps to 2000.
            throw new SourceReadException(e, e instanceof FileNotFoundException ? 2005 : 2000);
        }
    }

    @Override
    public final Uri getUri() {
        return this.uri;
    }
}
