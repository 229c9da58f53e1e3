/*
 * Converts packed little-endian integer samples of three or four bytes into 32-bit float samples,
 * scaling each 32-bit value by 2^-31 so results fall in about -1.0 to 1.0. configure accepts only
 * mode 4 and the two integer modes, and queueInput switches on the inherited inputFormat mode to
 * pick the byte layout.
 */
package app.core2;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class Base64Encoder extends SampleProcessor
{
    public static final int nanBits;
    
    public static void writeFloatBits(final int n, final ByteBuffer byteBuffer) {
        // 4.656612875245797E-10 is 2^-31; for example 0x40000000 (2^30) becomes 0.5f.
        final int floatToIntBits = Float.floatToIntBits((float)(4.656612875245797E-10 * n));
        // A NaN bit pattern is written as the bits of 0.0f, so NaN never reaches the output.
        if (floatToIntBits == Base64Encoder.nanBits) {
            byteBuffer.putInt(Float.floatToIntBits(0.0f));
        }
        else {
            byteBuffer.putInt(floatToIntBits);
        }
    }
    
    @Override
    public final CodecProfile configure(final CodecProfile codecProfile) throws UnsupportedFormatException {
        switch (codecProfile.mode) {
            // Input already in mode 4 needs no conversion and yields the UNSPECIFIED profile.
            case 4: {
                return CodecProfile.UNSPECIFIED;
            }
            // Both integer modes keep profile and level and switch the output to mode 4.
            case 536870912:
            case 805306368: {
                return new CodecProfile(codecProfile.profile, codecProfile.level, 4);
            }
            // Any other mode is rejected with UnsupportedFormatException carrying the offered
            // profile.
            default: {
                throw new UnsupportedFormatException(codecProfile);
            }
        }
    }
    
    @Override
    public final void queueInput(final ByteBuffer byteBuffer) {
        final int position = byteBuffer.position();
        final int limit = byteBuffer.limit();
        // n counts the unread input bytes from position to limit.
        final int n = limit - position;
        final ByteBuffer output;
        switch (inputFormat.mode) {
            default: {
                throw new IllegalStateException();
            }
            case 536870912: {
                // Every three input bytes grow to four output bytes, so 6 bytes of input need 8
                // bytes of output.
                output = allocateOutput(n / 3 * 4);
                for (int index = position; index < limit; index += 3) {
                    // The three bytes fill bits 8 to 31, first byte lowest; for example bytes 00
                    // 00 C0 give 0xC0000000, which is -2^30 and becomes -0.5.
                    writeFloatBits((byteBuffer.get(index) & 0xFF) << 8 | (byteBuffer.get(index + 1) & 0xFF) << 16 | (byteBuffer.get(index + 2) & 0xFF) << 24, output);
                }
                break;
            }
            case 805306368: {
                output = allocateOutput(n);
                // Four-byte samples keep their size, so output capacity equals the input byte
                // count.
                for (int index = position; index < limit; index += 4) {
                    // The bytes are assembled in little-endian order, index into bits 0 to 7 up to
                    // index+3 into bits 24 to 31.
                    writeFloatBits((byteBuffer.get(index + 2) & 0xFF) << 16 | (byteBuffer.get(index) & 0xFF) | (byteBuffer.get(index + 1) & 0xFF) << 8 | (byteBuffer.get(index + 3) & 0xFF) << 24, output);
                }
                break;
            }
        }
        ((Buffer) byteBuffer).position(byteBuffer.limit());
        ((Buffer) output).flip();
    }
    
    static {
        nanBits = Float.floatToIntBits(Float.NaN);
    }
}
