/*
 * Serves a data URI's payload from memory. open() decodes everything after the first comma into a
 * byte array, read() copies from that array until the requested range is used up, and close()
 * drops it. The base class reports each stage to transfer listeners.
 */
package app.core2;

import android.net.Uri;
import android.util.Base64;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

/** Reads the bytes a data URI carries in itself: base64 when its header says so, else URL-encoded text. */
public final class DataSchemeDataSource extends AbstractTransferSource {
    public byte[] data;
    public int readPosition;
    public int bytesRemaining;
    public Uri uri;

    public DataSchemeDataSource() {
        super(false);
    }

    @Override
    public final long open(DataSpec dataSpec) throws SourceReadException {
        this.uri = dataSpec.uri;
        notifyTransferInitializing(dataSpec);
        String part = dataSpec.uri.getSchemeSpecificPart();
        // A URI with no comma, or no scheme-specific part, fails with code 1003.
        int comma = part == null ? -1 : part.indexOf(',');
        if (comma == -1) {
            throw new SourceReadException(null, 1003);
        }
        String payload = part.substring(comma + 1);
        try {
            // Only the header before the comma is checked, so for data:image/png;base64,... the
            // part image/png;base64 selects base64.
            if (part.substring(0, comma).endsWith(";base64")) {
                this.data = Base64.decode(payload, Base64.DEFAULT);
            } else {
                // Percent-escapes are decoded, and the resulting text is then stored as UTF-8
                // bytes.
                this.data = URLDecoder.decode(payload, "US-ASCII").getBytes(StandardCharsets.UTF_8);
            }
        } catch (IllegalArgumentException | java.io.UnsupportedEncodingException e) {
            throw new SourceReadException(e, 1003);
        }
        // A position equal to the length is allowed and leaves zero bytes. Beyond that, data is
        // cleared so close() sends no end notice.
        if (dataSpec.position > this.data.length) {
            this.data = null;
            throw new SourceReadException(null, 2008);
        }
        this.readPosition = (int) dataSpec.position;
        this.bytesRemaining = this.data.length - this.readPosition;
        if (dataSpec.length != -1) {
            // Example: 10 bytes from position 4 leave 6, and a spec length of 3 trims that to 3.
            this.bytesRemaining = (int) Math.min(this.bytesRemaining, dataSpec.length);
        }
        notifyTransferStart(dataSpec);
        // A given length is returned as it stands; otherwise the bytes left after position are
        // returned.
        return dataSpec.length != -1 ? dataSpec.length : this.bytesRemaining;
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) {
        // A zero-length request returns 0 before the end check, so it never reports end of input.
        if (length == 0) {
            return 0;
        }
        if (this.bytesRemaining == 0) {
            return -1;
        }
        int count = Math.min(length, this.bytesRemaining);
        System.arraycopy(this.data, this.readPosition, buffer, offset, count);
        this.readPosition += count;
        this.bytesRemaining -= count;
        notifyBytesTransferred(count);
        return count;
    }

    @Override
    public final Uri getUri() {
        return this.uri;
    }

    @Override
    public final void close() {
        // data is null after a failed open or an earlier close, so the transfer end is reported at
        // most once per successful open.
        if (this.data != null) {
            this.data = null;
            notifyTransferEnd();
        }
        this.uri = null;
    }
}
