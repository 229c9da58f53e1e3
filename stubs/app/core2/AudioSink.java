// Stand-in for the media player core's audio sink (app.core2.AudioSink: it runs decoded audio through its processors
// into an AudioTrack and keeps the playback clock that its renderer reads), which the first commit doesn't hold. It
// holds the state fields its renderer reads and writes and plays nothing: it keeps the format it is configured with and
// the speed it is given, opens no AudioTrack (so it is never initialized and fails each buffer it is handed with a
// SinkInitializationException) and has nothing pending.
package app.core2;

import android.media.AudioTrack;

import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.ArrayDeque;

public final class AudioSink {
    public final SinkListener listener;
    public final SonicProcessor sonicProcessor = new SonicProcessor();
    /** The processor chain: a resampling and a channel-mapping stage, the processors given, then the speed processor. */
    public final AudioProcessor[] audioProcessors;
    public final AudioTrackHelper trackHelper = new AudioTrackHelper();
    public final ArrayDeque<ParametersCheckpoint> parametersCheckpoints = new ArrayDeque<>();
    public final long[] playheadOffsets = new long[10];
    public AudioTrack audioTrack;
    public Method getLatencyMethod;
    public PlaybackSpeed playbackParameters = PlaybackSpeed.DEFAULT;
    public int channelCount;
    public int sampleRate;
    public int pcmEncoding;
    public int[] channelMap;
    public int audioSessionId;
    public boolean playing;
    public boolean passthrough;
    public boolean handledEndOfStream;
    public boolean audioTimestampSet;
    /** 0 until the first buffer's time is known, then 1, or 2 when a skipped buffer asks for it to be taken again. */
    public int startMediaTimeState;
    public long startMediaTimeUs;
    public int nextPlayheadOffsetIndex;
    public int playheadOffsetCount;
    public long smoothedPlayheadOffsetUs;
    public long lastPlayheadSampleTimeUs;
    public long lastTimestampSampleTimeUs;
    public long resumeSystemTimeUs;
    public long bufferSizeUs;
    public long latencyUs;
    public long playbackParametersPositionUs;
    public long playbackParametersOffsetUs;
    public float volume = 1.0F;

    public AudioSink(AudioProcessor[] processors, SinkListener listener) {
        this.listener = listener;
        this.audioProcessors = new AudioProcessor[processors.length + 3];
        this.audioProcessors[0] = new PassThroughStage();
        this.audioProcessors[1] = new PassThroughStage();
        System.arraycopy(processors, 0, this.audioProcessors, 2, processors.length);
        this.audioProcessors[processors.length + 2] = this.sonicProcessor;
    }

    /** Keeps the output format; the track it would be written to is never opened. */
    public final void configure(int channelCount, int sampleRate, int pcmEncoding, int[] channelMap) throws SinkConfigurationException {
        this.channelCount = channelCount;
        this.sampleRate = sampleRate;
        this.pcmEncoding = pcmEncoding;
        this.channelMap = channelMap;
        this.trackHelper.sampleRate = sampleRate;
    }

    /** No AudioTrack can be opened for the buffer. */
    public final boolean handleBuffer(ByteBuffer buffer, long presentationTimeUs) throws SinkInitializationException, SinkWriteException {
        throw new SinkInitializationException();
    }

    public final boolean isInitialized() {
        return this.audioTrack != null;
    }

    /** Nothing was buffered, so there is nothing left to drain. */
    public final boolean drainToEndOfStream() throws SinkWriteException {
        return true;
    }

    /** Nothing is written. */
    public final long getWrittenFrames() {
        return 0L;
    }

    /** Encoded (passthrough) output before API 23 gives no usable timestamps. */
    public final boolean ignoresTimestamps() {
        return this.passthrough && MediaUtil.sdkInt < 23;
    }

    public final long framesToDurationUs(long frames) {
        return frames * 1000000L / this.sampleRate;
    }

    public final long durationUsToFrames(long durationUs) {
        return durationUs * this.sampleRate / 1000000L;
    }

    public final PlaybackSpeed setPlaybackParameters(PlaybackSpeed playbackParameters) {
        this.playbackParameters = playbackParameters;
        return playbackParameters;
    }

    /** Forgets the position state and pending speed changes; there is no track to flush. */
    public final void reset() {
        this.startMediaTimeState = 0;
        this.handledEndOfStream = false;
        this.parametersCheckpoints.clear();
        this.playbackParametersPositionUs = 0L;
        this.playbackParametersOffsetUs = 0L;
        this.playheadOffsetCount = 0;
        this.nextPlayheadOffsetIndex = 0;
        this.smoothedPlayheadOffsetUs = 0L;
        this.audioTimestampSet = false;
    }

    public final void play() {
        this.playing = true;
        this.resumeSystemTimeUs = System.nanoTime() / 1000L;
    }

    public final boolean hasPendingData() {
        return false;
    }

    public final void applyVolume() {
        if (this.audioTrack != null) {
            this.audioTrack.setVolume(this.volume);
        }
    }

    /** A processor stage of the absent sink: it takes no output format and hands its input on unchanged. */
    public static final class PassThroughStage extends SampleProcessor {
        @Override
        public final CodecProfile configure(CodecProfile inputFormat) {
            return CodecProfile.UNSPECIFIED;
        }

        @Override
        public final void queueInput(ByteBuffer inputBuffer) {
            ByteBuffer output = allocateOutput(inputBuffer.remaining());
            output.put(inputBuffer);
            output.flip();
        }
    }
}
