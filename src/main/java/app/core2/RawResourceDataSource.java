/*
 * Streams the bytes of an Android raw resource as a data source. open resolves the URI to a
 * resource id, opens the resource's file descriptor, skips to the requested position and works out
 * how many bytes may be read; read then serves bytes while counting down bytesRemaining, and close
 * releases stream and descriptor. Calls run open, then any number of reads, then close; the opened
 * flag makes the transfer-end notice fire only for a source that fully opened. Failures surface as
 * CodedException carrying a numeric code.
 */
package app.core2;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.net.Uri;
import android.text.TextUtils;

import java.io.EOFException;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.Objects;

import text.StringDecoder;

public final class RawResourceDataSource extends AbstractTransferSource {
    /**
     * Descriptor from openRawResourceFd, owned by this source and released in close.
     */
    public AssetFileDescriptor assetFd;
    /**
     * Bytes still allowed to be read, or -1 when the length is unknown; read caps each request by
     * it and counts it down.
     */
    public long bytesRemaining;
    public FileInputStream inputStream;
    /**
     * Set only once open succeeds, so close reports transfer end once per successful open.
     */
    public boolean opened;
    public final String packageName;
    public final Resources resources;
    public Uri uri;

    public RawResourceDataSource(Context context) {
        super(false);
        this.resources = context.getResources();
        this.packageName = context.getPackageName();
    }

    @Override
    public final void close() throws CodedException {
        // Cleared first, so getUri returns null after close even when closing fails.
        this.uri = null;
        try {
            FileInputStream fileInputStream = this.inputStream;
            if (fileInputStream != null) {
                fileInputStream.close();
            }
        } catch (IOException e) {
            // An IOException becomes code 2000; the finally blocks still run, so the descriptor is
            // closed and the state reset even when closing the stream failed.
            throw new CodedException(null, e, 2000);
        } finally {
            this.inputStream = null;
            try {
                AssetFileDescriptor assetFileDescriptor = this.assetFd;
                if (assetFileDescriptor != null) {
                    assetFileDescriptor.close();
                }
            } catch (IOException e2) {
                throw new CodedException(null, e2, 2000);
            } finally {
                this.assetFd = null;
                // Resetting the flag here makes a second close skip notifyTransferEnd.
                if (this.opened) {
                    this.opened = false;
                    notifyTransferEnd();
                }
            }
        }
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws CodedException {
        // A zero-length request returns 0 even at the end of data.
        if (length == 0) {
            return 0;
        }
        // No bytes left in the allowed range: -1 is returned without touching the stream.
        if (this.bytesRemaining == 0) {
            return -1;
        }
        int read;
        try {
            long remaining = this.bytesRemaining;
            if (remaining != -1) {
                // Caps the request at what is left; with 100 bytes left and a length of 4096, only
                // 100 are asked for.
                length = (int) Math.min(remaining, length);
            }
            read = this.inputStream.read(buffer, offset, length);
        } catch (IOException e) {
            throw new CodedException(null, e, 2000);
        }
        if (read == -1) {
            // With a known count, hitting end of stream early means the resource is shorter than
            // expected, so it is an error rather than a normal end.
            if (this.bytesRemaining != -1) {
                EOFException eOFException = new EOFException();
                throw new CodedException(StringDecoder.decode("", ""), eOFException, 2000);
            }
            return -1;
        }
        long remainingBefore = this.bytesRemaining;
        if (remainingBefore != -1) {
            // An unknown count of -1 is never counted down.
            this.bytesRemaining = remainingBefore - read;
        }
        // Listeners are told of every non-empty read.
        notifyBytesTransferred(read);
        return read;
    }

    @Override
    public final long open(DataSpec dataSpec) throws CodedException {
        int identifier;
        Uri uri = dataSpec.uri;
        // Stored before any checks, so getUri returns it even when open then fails.
        this.uri = uri;
        // A raw id is either given by the first scheme or by a single numeric segment of the second.
        boolean numericId = TextUtils.equals(StringDecoder.decode("", ""), uri.getScheme());
        if (!numericId && TextUtils.equals(StringDecoder.decode("", ""), uri.getScheme())
                && uri.getPathSegments().size() == 1) {
            String lastPathSegment = uri.getLastPathSegment();
            Objects.requireNonNull(lastPathSegment);
            // Only a segment matching this pattern is treated as an id; otherwise the URI is
            // checked against the name-based branch below.
            numericId = lastPathSegment.matches(StringDecoder.decode("", ""));
        }
        if (numericId) {
            String lastPathSegment = uri.getLastPathSegment();
            Objects.requireNonNull(lastPathSegment);
            try {
                // Parsing can still fail, e.g. for a value too large for an int, which is reported
                // as code 1004; for the first scheme no pattern is checked beforehand, so any
                // non-number ends here.
                identifier = Integer.parseInt(lastPathSegment);
            } catch (NumberFormatException unused) {
                throw new CodedException(StringDecoder.decode("", ""), null, 1004);
            }
        } else if (TextUtils.equals(StringDecoder.decode("", ""), uri.getScheme())) {
            String path = uri.getPath();
            Objects.requireNonNull(path);
            // A leading character is dropped from the path when present, leaving the resource
            // name.
            String resourcePath = path.startsWith(StringDecoder.decode("", "")) ? path.substring(1) : path;
            String host = uri.getHost();
            String hostPrefix;
            if (TextUtils.isEmpty(host)) {
                hostPrefix = "";
            } else {
                // A non-empty host is joined in front of the name with a separator.
                hostPrefix = String.valueOf(host).concat(StringDecoder.decode("", ""));
            }
            identifier = this.resources.getIdentifier(hostPrefix.concat(String.valueOf(resourcePath)),
                    StringDecoder.decode("", ""), this.packageName);
            // getIdentifier returns 0 when nothing matches, reported as code 2005.
            if (identifier == 0) {
                throw new CodedException(StringDecoder.decode("", ""), null, 2005);
            }
        } else {
            // Any other scheme is rejected with code 1004.
            throw new CodedException(StringDecoder.decode("", ""), null, 1004);
        }
        // Initialising is announced before the descriptor is opened, so listeners hear of it even
        // if opening fails.
        notifyTransferInitializing(dataSpec);
        try {
            AssetFileDescriptor openRawResourceFd = this.resources.openRawResourceFd(identifier);
            this.assetFd = openRawResourceFd;
            if (openRawResourceFd != null) {
                long length = openRawResourceFd.getLength();
                FileInputStream fileInputStream = new FileInputStream(this.assetFd.getFileDescriptor());
                this.inputStream = fileInputStream;
                try {
                    // A start position beyond the known resource length is rejected with code
                    // 2008.
                    if (length != -1 && dataSpec.position > length) {
                        throw new CodedException(null, null, 2008);
                    }
                    long startOffset = this.assetFd.getStartOffset();
                    // The descriptor can point inside a larger file, so the skip includes the
                    // start offset and the skipped count minus that offset must equal the
                    // position; an offset of 1000 and a position of 200 skip 1200, leaving 200.
                    long skip = fileInputStream.skip(dataSpec.position + startOffset);
                    long skipped = skip - startOffset;
                    if (skipped != dataSpec.position) {
                        throw new CodedException(null, null, 2008);
                    }
                    // With no declared length the channel decides: size 0 is taken as unknown
                    // (-1), otherwise the bytes left are size minus the current position.
                    if (length == -1) {
                        FileChannel channel = fileInputStream.getChannel();
                        if (channel.size() == 0) {
                            this.bytesRemaining = -1;
                        } else {
                            long size = channel.size() - channel.position();
                            this.bytesRemaining = size;
                            if (size < 0) {
                                throw new CodedException(null, null, 2008);
                            }
                        }
                    } else {
                        // Known length: bytes left are length minus position, so a length of 5000
                        // at position 200 leaves 4800.
                        long remaining = length - skipped;
                        this.bytesRemaining = remaining;
                        if (remaining < 0) {
                            throw new ErrorCodeException(2008);
                        }
                    }
                    long resolvedLength = dataSpec.length;
                    // A requested length narrows the count; 4800 left and a request of 1000 gives
                    // 1000, and with an unknown count the requested length is used as is.
                    if (resolvedLength != -1) {
                        long available = this.bytesRemaining;
                        if (available != -1) {
                            resolvedLength = Math.min(available, resolvedLength);
                        }
                        this.bytesRemaining = resolvedLength;
                    }
                    // Set only after every check passed, just before transfer start is announced.
                    this.opened = true;
                    notifyTransferStart(dataSpec);
                    long specLength = dataSpec.length;
                    // Returns the requested length when given, otherwise the resolved count, which
                    // can be -1.
                    return specLength != -1 ? specLength : this.bytesRemaining;
                } catch (CodedException e) {
                    // Passed on unchanged instead of being wrapped again with code 2000.
                    throw e;
                } catch (IOException e2) {
                    throw new CodedException(null, e2, 2000);
                }
            } else {
                // A null descriptor is reported with code 2000, with the uri appended to the
                // message.
                throw new CodedException(StringDecoder.decode("", "").concat(String.valueOf(uri)), null, 2000);
            }
        } catch (Resources.NotFoundException e3) {
            // A missing resource is reported with code 2005, the same code as a failed name
            // lookup.
            throw new CodedException(null, e3, 2005);
        }
    }

    @Override
    public final Uri getUri() {
        return this.uri;
    }
}
