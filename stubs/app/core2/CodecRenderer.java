// Stand-in for the media player core's codec renderer base (app.core2.CodecRenderer: it feeds one track's samples
// through a MediaCodec and hands the decoded buffers to its subclass), which the first commit doesn't hold. The player
// core stand-in never enables or feeds a renderer, so this base opens no codec: it keeps the format, index,
// configuration and counters it is given, has no output ready and declares the steps its subclass supplies.
package app.core2;

import android.media.MediaCodec;
import android.media.MediaFormat;

import java.nio.ByteBuffer;

public abstract class CodecRenderer {
    public final int trackType;
    /** The renderer's index in the player, reported with its errors. */
    public int errorCode;
    public RendererConfiguration configuration;
    public DecoderCounters decoderCounters;
    public MediaFormat2 format;
    public boolean outputStreamEnded;

    public CodecRenderer(int trackType) {
        this.trackType = trackType;
    }

    public abstract int supportsFormat(MediaFormat2 format) throws WrappedException7;

    public abstract CodecInfo getDecoderInfo(MediaFormat2 format) throws WrappedException7;

    public abstract void configureCodec(CodecInfo codecInfo, MediaCodec codec, MediaFormat2 format);

    public abstract void onCodecInitialized(String name, long initializedTimestampMs, long initializationDurationMs);

    public abstract void onOutputFormatChanged(MediaCodec codec, MediaFormat outputFormat) throws PlaybackException;

    public abstract boolean processOutputBuffer(long positionUs, long elapsedRealtimeUs, MediaCodec codec, ByteBuffer buffer,
            int bufferIndex, long bufferPresentationTimeUs, boolean shouldSkip) throws PlaybackException;

    public abstract void renderToEndOfStream() throws PlaybackException;

    public abstract MediaClock getMediaClock();

    public abstract void onEnabled() throws PlaybackException;

    public abstract void onStarted();

    public abstract void onStopped();

    public abstract boolean isEnded();

    public abstract void handleMessage(int messageType, Object message) throws PlaybackException;

    public void onInputFormatChanged(MediaFormat2 format) throws PlaybackException {
        this.format = format;
    }

    public void onDisabled() {
        this.format = null;
    }

    public void onPositionReset(long positionUs, boolean joining) throws PlaybackException {
        this.outputStreamEnded = false;
    }

    /** No codec is open, so no decoded output is ever ready. */
    public boolean isReady() {
        return false;
    }
}
