/*
 * Parses a fixed-layout binary header from a ByteBuffer into timing values, rate, volume and a 3x3
 * matrix, skipping fields in between. The version byte decides how the first times are read.
 * Fields keep their defaults of rate 1.0, volume 1.0 and the identity matrix until process runs,
 * and toString renders them.
 */
package app.core2;

import app.strings.StringDecoder;

import java.nio.ByteBuffer;
import java.util.Date;

public final class TimeSeriesRecord extends AbstractBufferLoader {
    public int version;
    public Date creationTime;
    public Date modificationTime;
    public long decodeTime;
    public long duration;
    public long sampleDuration;
    public double rate = 1.0;
    public float volume = 1.0F;
    public Matrix3 matrix = Matrix3.IDENTITY;

    public TimeSeriesRecord() {
        super(StringDecoder.decode("", ""));
    }

    @Override
    public final void process(ByteBuffer byteBuffer) {
        // The version byte is read unsigned: 0xFF arrives as -1 and becomes 255. The three bytes
        // after it are skipped.
        int i = byteBuffer.get();
        this.version = i < 0 ? i + 256 : i;
        byteBuffer.get();
        byteBuffer.get();
        byteBuffer.get();
        // flush from the base class runs when released is false, before any field is read.
        if (!this.released) {
            flush();
        }
        // Version 1 reads creation, modification and duration with readInt64, while other versions
        // use readLong; decodeTime uses readLong either way.
        if (this.version == 1) {
            this.creationTime = androidx.lifecycle.p_2.g(BufferUtil.readInt64(byteBuffer));
            this.modificationTime = androidx.lifecycle.p_2.g(BufferUtil.readInt64(byteBuffer));
            this.decodeTime = BufferUtil.readLong(byteBuffer);
            this.duration = BufferUtil.readInt64(byteBuffer);
        } else {
            this.creationTime = androidx.lifecycle.p_2.g(BufferUtil.readLong(byteBuffer));
            this.modificationTime = androidx.lifecycle.p_2.g(BufferUtil.readLong(byteBuffer));
            this.decodeTime = BufferUtil.readLong(byteBuffer);
            this.duration = BufferUtil.readLong(byteBuffer);
        }
        this.rate = BufferUtil.readDouble(byteBuffer);
        byte[] bArr = new byte[2];
        byteBuffer.get(bArr);
        // Signed 8.8 fixed-point value
        short s = (short) (bArr[0] << 8 & 0xff00);
        this.volume = (short) (bArr[1] & 0xff | s) / 256.0F;
        // Two bytes and two long values are read and discarded to stay aligned with the layout.
        byteBuffer.get();
        byteBuffer.get();
        BufferUtil.readLong(byteBuffer);
        BufferUtil.readLong(byteBuffer);
        double m00 = BufferUtil.readDouble(byteBuffer);
        double m01 = BufferUtil.readDouble(byteBuffer);
        double m02 = BufferUtil.readPackedDouble(byteBuffer);
        double m10 = BufferUtil.readDouble(byteBuffer);
        double m11 = BufferUtil.readDouble(byteBuffer);
        double m12 = BufferUtil.readPackedDouble(byteBuffer);
        double m20 = BufferUtil.readDouble(byteBuffer);
        double m21 = BufferUtil.readDouble(byteBuffer);
        double m22 = BufferUtil.readPackedDouble(byteBuffer);
        // Arguments are reordered from read order: the three readPackedDouble values, every third
        // read, go in fifth, sixth and seventh place.
        this.matrix = new Matrix3(m00, m01, m10, m11, m02, m12, m22, m20, m21);
        // Six ints are skipped before the final long is read into sampleDuration.
        byteBuffer.getInt();
        byteBuffer.getInt();
        byteBuffer.getInt();
        byteBuffer.getInt();
        byteBuffer.getInt();
        byteBuffer.getInt();
        this.sampleDuration = BufferUtil.readLong(byteBuffer);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode("", ""));
        sb.append(this.creationTime);
        sb.append(StringDecoder.decode("", ""));
        sb.append(this.modificationTime);
        sb.append(StringDecoder.decode("", ""));
        android.support.v4.media.session.c_2.e(sb, this.decodeTime, "", "");
        android.support.v4.media.session.c_2.e(sb, this.duration, "", "");
        sb.append(this.rate);
        sb.append(StringDecoder.decode("", ""));
        android.support.v4.media.session.b_2.c(sb, this.volume, "", "");
        sb.append(this.matrix);
        sb.append(StringDecoder.decode("", ""));
        sb.append(this.sampleDuration);
        sb.append(StringDecoder.decode("", ""));
        return sb.toString();
    }
}
