/*
 * Reads a local file named by a DataSpec's URI through a RandomAccessFile. open seeks to the
 * spec's position, works out how many bytes may be read and reports start. read hands out at most
 * that many bytes, counting them down. close clears the URI and file and reports end. Each failure
 * is wrapped in a WrappedException with a numeric code chosen by exception type and context, and
 * listeners are told of initializing, start, bytes moved and end through the base class's notify
 * methods.
 */
package app.core2;

import android.net.Uri;
import android.text.TextUtils;

import app.text.StringDecoder;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Objects;

public final class LocalFileSource extends AbstractTransferSource {
    public Uri uri;
    public RandomAccessFile file;
    public boolean opened;
    public long bytesRemaining;

    public LocalFileSource() {
        super(false);
    }

    @Override
    public final long open(DataSpec spec) throws WrappedException {
        Uri uri = spec.uri;
        this.uri = uri;
        // Initializing is reported before any file work, so listeners hear of the transfer even
        // when open later throws.
        this.notifyTransferInitializing(spec);

        String path;
        // A SecurityException from getPath becomes code 2006 and any other runtime failure becomes
        // 2000; the SecurityException catch must come first because it is itself a
        // RuntimeException.
        try {
            path = uri.getPath();
        } catch (SecurityException e) {
            throw new WrappedException(e, 2006);
        } catch (RuntimeException e) {
            throw new WrappedException(e, 2000);
        }

        // A URI with no path fails here with NullPointerException rather than a WrappedException.
        Objects.requireNonNull(path);
        try {
            this.file = new RandomAccessFile(path, StringDecoder.decode("",""));
        } catch (FileNotFoundException e) {
            // With neither a query nor a fragment the failure is coded by its cause. With either
            // one present it gets 1004 and a message formatted from the path, query and fragment.
            if (TextUtils.isEmpty(uri.getQuery()) && TextUtils.isEmpty(uri.getFragment())) {
                // On SDK 21 or later an EACCES ErrnoException cause gives 2006 and anything else
                // 2005; below 21 the code is 2005 even for a permission error, because the SDK
                // test runs first.
                int code = MediaUtil.sdkInt >= 21 && ErrnoUtils.isPermissionDenied(e.getCause()) ? 2006 : 2005;
                throw new WrappedException(e, code);
            } else {
                String format = StringDecoder.decode("","");
                Object[] args = new Object[3];
                args[0] = uri.getPath();
                args[1] = uri.getQuery();
                args[2] = uri.getFragment();
                throw new WrappedException(String.format(format, args), e, 1004);
            }
        } catch (SecurityException e) {
            throw new WrappedException(e, 2006);
        } catch (RuntimeException e) {
            throw new WrappedException(e, 2000);
        }

        long length;
        try {
            this.file.seek(spec.position);
            length = spec.length;
            // A length of -1 is replaced by the bytes from position to end of file: a 1000-byte
            // file read from position 200 gives 800.
            if (length == -1L) {
                length = this.file.length() - spec.position;
            }

            this.bytesRemaining = length;
        } catch (IOException e) {
            throw new WrappedException(e, 2000);
        }

        // A position past the end makes the derived length negative, e.g. position 1200 in a
        // 1000-byte file gives -200. That length is rejected with 2008, and bytesRemaining already
        // holds the negative value at that point.
        if (length < 0L) {
            throw new WrappedException(null, null, 2008);
        }

        // opened is set only after every check passes, so close reports transfer end only for a
        // source that fully opened.
        this.opened = true;
        this.notifyTransferStart(spec);
        return this.bytesRemaining;
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws WrappedException {
        // A zero-length request returns 0 even when no data is left. This branch returns -1 once
        // bytesRemaining reaches zero.
        if (length == 0) {
            return 0;
        } else if (this.bytesRemaining == 0L) {
            return -1;
        } else {
            int bytesRead;
            try {
                int sdkInt = MediaUtil.sdkInt;
                // The read is capped at bytesRemaining, so asking for 4096 bytes with 800 left
                // reads at most 800; the int cast is safe from overflow because the minimum is
                // never above length.
                bytesRead = this.file.read(buffer, offset, (int)Math.min(this.bytesRemaining, length));
            } catch (IOException e) {
                throw new WrappedException(e, 2000);
            }

            // Only positive counts are subtracted and reported. A -1 from the file at end of
            // stream leaves bytesRemaining unchanged and is passed straight back.
            if (bytesRead > 0) {
                this.bytesRemaining -= bytesRead;
                this.notifyBytesTransferred(bytesRead);
            }

            return bytesRead;
        }
    }

    @Override
    public final Uri getUri() {
        return this.uri;
    }

    @Override
    public final void close() throws WrappedException {
        // uri is cleared first, so getUri returns null after close even when closing the file
        // throws.
        this.uri = null;

        try {
            if (this.file != null) {
                this.file.close();
            }
        } catch (IOException e) {
            throw new WrappedException(e, 2000);
        } finally {
            this.file = null;
            if (this.opened) {
                this.opened = false;
                this.notifyTransferEnd();
            }

        }
    }
}
