package app.core2;

import android.view.Surface;

import strings.StringDecoder;

public final class FrameRateHelper {
    public static void setFrameRate(Surface surface, float f) {
        // a zero frame rate uses the default compatibility, any other the fixed-source one
        int n = f == 0.0f ? 0 : 1;
        try {
            surface.setFrameRate(f, n);
            return;
        }
        catch (IllegalStateException illegalStateException) {
            Log2.warn(StringDecoder.decode("", ""), StringDecoder.decode("", ""), illegalStateException);
            return;
        }
    }
}
