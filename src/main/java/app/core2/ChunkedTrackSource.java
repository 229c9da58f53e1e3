/*
 * Configures a timestamp seeker with fixed parameters around the given adjuster and positions, and
 * offers a big-endian int reader.
 */
package app.core2;

public final class ChunkedTrackSource extends TimestampSeeker {

    public ChunkedTrackSource(TimestampAdjuster timestampAdjuster, long j, long j2) {
        super(new Futures(), new BaseHelper(timestampAdjuster), j, 1 + j, 0, j2, 188, 1000);
    }

    /**
     * Reads four bytes as a big-endian int. For example, bytes 01 02 03 04 at i give 0x01020304.
     * i+3 must be inside the array.
     */
    public static int readInt(byte[] bArr, int i) {
        return (bArr[i + 3] & 255) | ((bArr[i] & 255) << 24) | ((bArr[i + 1] & 255) << 16) | ((bArr[i + 2] & 255) << 8);
    }
}
