/*
 * Serves bytes from a content URI. open resolves the URI to an asset file descriptor through the
 * context's resolver, skips to the requested position and works out how many bytes remain. read
 * then draws from that stream until the count reaches zero or the stream ends. close releases the
 * stream and the descriptor, and sends the end notification only after a successful open.
 */
package app.core2;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

/** Reads a content provider's stream for the data spec's URI, from its position. */
public final class ContentDataSource extends AbstractTransferSource {
    public final ContentResolver resolver;
    public AssetFileDescriptor assetFd;
    public FileInputStream inputStream;
    /**
     * Holds -1 when neither the spec nor the descriptor gives a length.
     */
    public long bytesRemaining;
    public boolean opened;
    public Uri uri;

    public ContentDataSource(Context context) {
        super(false);
        this.resolver = context.getContentResolver();
    }

    @Override
    public final long open(DataSpec dataSpec) throws SourceReadException {
        Uri uri = dataSpec.uri;
        this.uri = uri;
        notifyTransferInitializing(dataSpec);
        try {
            AssetFileDescriptor assetFd = this.resolver.openAssetFileDescriptor(uri, "r");
            this.assetFd = assetFd;
            if (assetFd == null) {
                throw new SourceReadException(null, 2000);
            }
            FileInputStream inputStream = new FileInputStream(assetFd.getFileDescriptor());
            this.inputStream = inputStream;
            long startOffset = assetFd.getStartOffset();
            // The skip also covers the descriptor's start offset: with offset 100 and position 50
            // it must skip exactly 150, or open fails with code 2008.
            if (inputStream.skip(startOffset + dataSpec.position) - startOffset != dataSpec.position) {
                throw new SourceReadException(null, 2008);
            }
            long declared = assetFd.getLength();
            // A declared length of 1000 at position 50 leaves 950; a length given in the spec
            // takes precedence.
            long available = declared == AssetFileDescriptor.UNKNOWN_LENGTH ? -1 : declared - dataSpec.position;
            this.bytesRemaining = dataSpec.length != -1 ? dataSpec.length : available;
        } catch (SourceReadException e) {
            throw e;
        } catch (IOException e) {
            // A missing file maps to code 2005, and other I/O errors map to 2000.
            throw new SourceReadException(e, e instanceof FileNotFoundException ? 2005 : 2000);
        }
        this.opened = true;
        notifyTransferStart(dataSpec);
        return this.bytesRemaining;
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws SourceReadException {
        // Zero-length requests return 0 even when no data remains.
        if (length == 0) {
            return 0;
        }
        if (this.bytesRemaining == 0) {
            return -1;
        }
        try {
            // Reads are capped by the remaining count: with 10 left and 4096 asked, it reads at
            // most 10, and the minimum always fits an int.
            int toRead = this.bytesRemaining == -1 ? length : (int) Math.min(this.bytesRemaining, length);
            int bytesRead = this.inputStream.read(buffer, offset, toRead);
            if (bytesRead == -1) {
                return -1;
            }
            if (this.bytesRemaining != -1) {
                this.bytesRemaining -= bytesRead;
            }
            notifyBytesTransferred(bytesRead);
            return bytesRead;
        } catch (IOException e) {
            throw new SourceReadException(e, 2000);
        }
    }

    @Override
    public final Uri getUri() {
        return this.uri;
    }

    @Override
    public final void close() throws SourceReadException {
        // Cleared first, so getUri returns null after close even if closing throws.
        this.uri = null;
        try {
            if (this.inputStream != null) {
                this.inputStream.close();
            }
            if (this.assetFd != null) {
                this.assetFd.close();
            }
        } catch (IOException e) {
            throw new SourceReadException(e, 2000);
        } finally {
            this.inputStream = null;
            this.assetFd = null;
            if (this.opened) {
                this.opened = false;
                notifyTransferEnd();
            }
        }
    }
}
