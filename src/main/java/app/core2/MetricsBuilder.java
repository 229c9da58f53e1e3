package app.core2;

import android.media.MediaFormat;
import android.view.Surface;

/** How a codec is to be configured: the decoder chosen, the platform media format it is configured with, its output surface. */
public class MetricsBuilder {
    public final CodecInfo codecInfo;
    public final MediaFormat format;
    public final Surface surface;

    public MetricsBuilder(CodecInfo codecInfo, MediaFormat format, Surface surface) {
        this.codecInfo = codecInfo;
        this.format = format;
        this.surface = surface;
    }
}
