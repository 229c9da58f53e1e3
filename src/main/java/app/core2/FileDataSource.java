/*
 * Serves an open, read, close cycle over a RandomAccessFile, telling the base class when a
 * transfer initializes, starts, moves bytes and ends. open must succeed before read, and
 * bytesRemaining caps every read at the requested length or the rest of the file. I/O failures
 * surface as SourceReadException with a numeric code.
 */
package app.core2;

import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Objects;

/** Reads a local file's bytes from the data spec's position. */
public final class FileDataSource extends AbstractTransferSource {
    public RandomAccessFile file;
    public long bytesRemaining;
    public boolean opened;
    public Uri uri;

    public FileDataSource() {
        super(false);
    }

    @Override
    public final long open(DataSpec dataSpec) throws SourceReadException {
        Uri uri = dataSpec.uri;
        this.uri = uri;
        notifyTransferInitializing(dataSpec);
        try {
            String path = uri.getPath();
            Objects.requireNonNull(path);
            RandomAccessFile file = new RandomAccessFile(path, "r");
            this.file = file;
            file.seek(dataSpec.position);
            // Bytes from the position to end of file: a 100-byte file opened at 30 leaves 70,
            // while opening at 120 gives -20 and fails.
            long available = file.length() - dataSpec.position;
            if (available < 0) {
                throw new SourceReadException(null, 2008);
            }
            // A length of -1 means read to end of file; any other length is taken as given.
            this.bytesRemaining = dataSpec.length == -1 ? available : dataSpec.length;
        } catch (SourceReadException e) {
            // Passes the position error on with its own code.
            throw e;
        } catch (IOException e) {
            // A missing file gets one code, any other I/O error a different one.
            throw new SourceReadException(e, e instanceof FileNotFoundException ? 2005 : 2000);
        }
        // Set only once the file is open, so close reports a transfer end just for opens that got
        // this far.
        this.opened = true;
        notifyTransferStart(dataSpec);
        return this.bytesRemaining;
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws SourceReadException {
        // A zero-length request returns 0 even at end of data, ahead of the end check.
        if (length == 0) {
            return 0;
        }
        if (this.bytesRemaining == 0) {
            return -1;
        }
        try {
            // Reads at most what remains: with 10 bytes left, a 4096-byte request reads up to 10.
            int bytesRead = this.file.read(buffer, offset, (int) Math.min(this.bytesRemaining, length));
            // Only positive counts are subtracted and reported; -1 from the file leaves the
            // counter untouched.
            if (bytesRead > 0) {
                this.bytesRemaining -= bytesRead;
                notifyBytesTransferred(bytesRead);
            }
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
        this.uri = null;
        try {
            if (this.file != null) {
                this.file.close();
            }
        } catch (IOException e) {
            throw new SourceReadException(e, 2000);
        } finally {
            // Cleared in finally so a failed close still drops the handle and ends the transfer
            // exactly once.
            this.file = null;
            if (this.opened) {
                this.opened = false;
                notifyTransferEnd();
            }
        }
    }
}
