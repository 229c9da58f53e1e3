/*
 * Audio renderer that passes decoded MediaCodec output to an AudioSink and also acts as the
 * playback clock. Input format changes record the PCM encoding and channel count. Output format
 * changes use those values to configure the sink. processOutputBuffer hands each decoded buffer to
 * the sink and releases it once the sink accepts it. getPositionUs builds the clock from the
 * sink's AudioTrack: it smooths playhead samples, checks platform timestamps and latency, and maps
 * the result through playback-speed checkpoints. The sink is shared state that the lifecycle
 * callbacks reset or drive, and events are posted to the dispatcher's handler.
 */
package app.core2;

import android.annotation.TargetApi;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import app.text.StringBuilderHelper;

import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.Objects;

/**
 * Decodes and renders audio using {@link MediaCodec} and an {@link AudioSink}.
 */
@TargetApi(16)
public final class AudioCodecRenderer extends CodecRenderer implements MediaClock {

    /**
     * Posts decoder, format and enable events to the listener through the handler given to the
     * constructor.
     */
    public final AudioEventDispatcher eventDispatcher;
    public final AudioSink audioSink;

    /**
     * Set for each codec in configureCodec; when true, onOutputFormatChanged forces six output
     * channels.
     */
    public boolean needsAudioTrackWorkaround;
    /**
     * Encoding of the input format, captured in onInputFormatChanged and passed to the sink in
     * onOutputFormatChanged.
     */
    public int pcmEncoding;
    /**
     * Channel count of the input format, not of the decoder output; the output count is read into
     * a local in onOutputFormatChanged.
     */
    public int channelCount;

    /**
     * Last clock value returned by getPositionUs; it never goes backwards except on the first read
     * after onPositionReset.
     */
    public long currentPositionUs;
    public boolean hasPositionReset;

    public AudioCodecRenderer(Handler eventHandler, AudioListener eventListener) {
        super(1);
        // The sink gets an empty processor array from here and a listener bound back to this
        // renderer.
        this.audioSink = new AudioSink(new AudioProcessor[0], new SinkListener(this));
        this.eventDispatcher = new AudioEventDispatcher(eventHandler, eventListener);
    }

    @Override
    public final int supportsFormat(MediaFormat2 format) throws WrappedException7 {
        String mimeType = format.sampleMimeType;
        // Non-audio mime types return 0 without any decoder lookup.
        if (!MimeTypeUtil.isAudio(mimeType)) {
            return 0;

        }
        // 16 is ORed into the result only on API 21 and later.
        int tunnelingSupport = MediaUtil.sdkInt >= 21 ? ((16)) : 0;
        CodecInfo decoderInfo = CodecInfoLookup.getDecoderInfo(mimeType, false);
        // No decoder for the mime type returns 1.
        if (decoderInfo == null) {
            return 1;
        }
        boolean decoderCapable = true;
        if (MediaUtil.sdkInt >= 21) {
            int sampleRate = format.sampleRate;
            // A sample rate of -1 skips the rate check.
            if (sampleRate != -1) {
                MediaCodecInfo.CodecCapabilities capabilities = decoderInfo.capabilities;
                if (capabilities == null) {
                    decoderInfo.logUnsupported(StringTable.MessageBuilder.decode("", ""));
                    decoderCapable = false;
                } else {
                    MediaCodecInfo.AudioCapabilities audioCapabilities = capabilities.getAudioCapabilities();
                    if (audioCapabilities == null) {
                        decoderInfo.logUnsupported(StringTable.MessageBuilder.decode("", ""));
                        decoderCapable = false;
                    } else if (!audioCapabilities.isSampleRateSupported(sampleRate)) {
                        decoderInfo.logUnsupported(StringTable.MessageBuilder.decode("", "") + sampleRate);
                        decoderCapable = false;
                    }
                }
            }
            int channels = format.channelCount;
            // The channel check runs only if the rate check passed, and -1 again skips it.
            if (decoderCapable && channels != -1) {
                MediaCodecInfo.CodecCapabilities capabilities = decoderInfo.capabilities;
                if (capabilities == null) {
                    decoderInfo.logUnsupported(StringTable.MessageBuilder.decode("", ""));
                    decoderCapable = false;
                } else {
                    MediaCodecInfo.AudioCapabilities audioCapabilities = capabilities.getAudioCapabilities();
                    if (audioCapabilities == null) {
                        decoderInfo.logUnsupported(StringTable.MessageBuilder.decode("", ""));
                        decoderCapable = false;
                    } else if (audioCapabilities.getMaxInputChannelCount() < channels) {
                        decoderInfo.logUnsupported(StringTable.MessageBuilder.decode("", "") + channels);
                        decoderCapable = false;
                    }
                }
            }
        }
        // Example: on API 21 a failed rate check gives 16 | 4 | 2 = 22; below API 21 no checks
        // run, so the result is 0 | 4 | 3 = 7.
        int formatSupport = decoderCapable ? ((3)) : ((2));
        return tunnelingSupport | 4 | formatSupport;
    }

    @Override

    public final CodecInfo getDecoderInfo(MediaFormat2 format) throws WrappedException7 {
        return CodecInfoLookup.getDecoderInfo(format.sampleMimeType, false);
    }

    @Override
    public final void configureCodec(CodecInfo codecInfo, MediaCodec codec, MediaFormat2 format) {
        String name = codecInfo.name;
        // True only below API 24 when the codec name, the manufacturer and a device prefix all
        // match fixed strings.
        needsAudioTrackWorkaround = MediaUtil.sdkInt < 24 && StringTable.MessageBuilder.decode("", "").equals(name)
                && StringTable.MessageBuilder.decode("", "").equals(MediaUtil.manufacturer)
                && (MediaUtil.device.startsWith(StringTable.MessageBuilder.decode("", ""))
                || MediaUtil.device.startsWith(StringTable.MessageBuilder.decode("", ""))
                || MediaUtil.device.startsWith(StringTable.MessageBuilder.decode("", "")));
        // Configured with no surface, no crypto and flags 0, because decoded output goes to the
        // sink through processOutputBuffer.
        codec.configure(format.toMediaFormat(), null, null, 0);
    }

    @Override
    public final void onCodecInitialized(String name, long initializedTimestampMs,
                                               long initializationDurationMs) {
        // The event is posted, so the listener runs on the handler's thread, not the caller's.
        AudioEventDispatcher dispatcher = eventDispatcher;
        ((Handler) dispatcher.handler).post(new DecoderInitializedEvent(dispatcher, name));
    }

    @Override
    public final void onInputFormatChanged(MediaFormat2 format) throws PlaybackException {
        super.onInputFormatChanged(format);
        AudioEventDispatcher dispatcher = eventDispatcher;
        ((Handler) dispatcher.handler).post(new FormatChangedEvent(dispatcher, format, 0));
        // Any other input is assumed to be decoded to encoding 2.
        pcmEncoding = StringTable.MessageBuilder.decode("", "").equals(format.sampleMimeType) ? format.pcmEncoding : 2;
        channelCount = format.channelCount;
    }

    @Override
    public final void onOutputFormatChanged(MediaCodec codec, MediaFormat outputFormat)
            throws PlaybackException {
        int channelCount = outputFormat.getInteger(StringTable.MessageBuilder.decode(
            "", ""));
        int sampleRate = outputFormat.getInteger(StringTable.MessageBuilder.decode(
            "", ""));
        StringTable.MessageBuilder.decode(
            "", "");

        int[] channelMap = null;
        // When the workaround applies and the decoder reports 6 channels, an input with fewer
        // channels gets an identity map of its own size (2 input channels give {0, 1}), and the
        // sink is still configured for six channels.
        if (needsAudioTrackWorkaround && channelCount == 6) {
            if (this.channelCount < 6) {
                channelMap = new int[this.channelCount];
                for (int i = 0; i < this.channelCount; i++) {
                    channelMap[i] = i;
                }
            }
            channelCount = 6;
        }

        try {
            // Sink configuration failures are rethrown as PlaybackException.
            audioSink.configure(channelCount, sampleRate, pcmEncoding, channelMap);
        } catch (SinkConfigurationException e) {
            throw new PlaybackException(e);
        }
    }

    @Override
    public final boolean processOutputBuffer(long positionUs, long elapsedRealtimeUs, MediaCodec codec,
                                                                   ByteBuffer buffer, int bufferIndex, long bufferPresentationTimeUs, boolean shouldSkip)
            throws PlaybackException {
        // A skipped buffer is released without rendering and still reported as consumed.
        if (shouldSkip) {
            codec.releaseOutputBuffer(bufferIndex, false);
            // Throws if the renderer was never enabled, because onEnabled creates the counters.
            Objects.requireNonNull(decoderCounters);
            AudioSink sink = audioSink;
            // A skip moves startMediaTimeState from 1 to 2; any other state is left as it is.
            if (sink.startMediaTimeState == 1) {
                sink.startMediaTimeState = 2;
            }
            return true;
        }
        try {
            // true means the sink took the whole buffer, so it is released; false leaves the
            // buffer unreleased.
            if (audioSink.handleBuffer(buffer, bufferPresentationTimeUs)) {
                codec.releaseOutputBuffer(bufferIndex, false);
                Objects.requireNonNull(decoderCounters);
                return true;
            }
        } catch (SinkInitializationException | SinkWriteException e) {
            throw new PlaybackException(e);
        }
        return false;
    }

    @Override
    public final void renderToEndOfStream() throws PlaybackException {
        try {
            AudioSink sink = audioSink;
            // Runs at most once, because handledEndOfStream blocks repeats, and stops the track
            // only after drainToEndOfStream reports the sink drained.
            if (!sink.handledEndOfStream && sink.isInitialized() && sink.drainToEndOfStream()) {
                AudioTrackHelper helper = sink.trackHelper;
                long writtenFrames = sink.getWrittenFrames();
                // The head position and time at stop, plus the total frames written, are recorded
                // before audioTrack.stop(); onStopped reads stopTimestampUs to decide whether to
                // pause.
                helper.stopPlaybackHeadPosition = helper.getPlaybackHeadPosition();
                // elapsedRealtime is in milliseconds, so multiplying by 1000 gives microseconds.
                helper.stopTimestampUs = SystemClock.elapsedRealtime() * 1000L;
                helper.endPlaybackHeadPosition = writtenFrames;
                helper.audioTrack.stop();
                sink.handledEndOfStream = true;
            }
        } catch (SinkWriteException e) {
            throw PlaybackException.createForRenderer(e, errorCode);
        }
    }

    @Override
    public final MediaClock getMediaClock() {
        return this;
    }

    @Override
    public final long getPositionUs() {
        AudioSink sink = audioSink;
        // Read first because latency is subtracted from the position only while the renderer has
        // not ended.
        boolean ended = isEnded();
        long newCurrentPositionUs;
        // If the sink is not initialized or startMediaTimeState is 0, no new position is computed
        // and the stored value is returned.
        if (sink.isInitialized() && sink.startMediaTimeState != 0) {
            // Samples are taken only while the track is playing (play state 3).
            if (sink.audioTrack.getPlayState() == 3) {
                AudioTrackHelper helper = sink.trackHelper;
                // Frames are converted to microseconds: a head position of 44100 at 44100 Hz gives
                // 1000000.
                long playbackPositionUs = helper.getPlaybackHeadPosition() * 1000000L / helper.sampleRate;
                // A zero head position is skipped, so no offset is sampled before playback
                // advances.
                if (playbackPositionUs != 0L) {
                    long systemTimeUs = System.nanoTime() / 1000L;
                    // Samples the playhead offset at most every 30 ms and averages the last ten samples.
                    if (systemTimeUs - sink.lastPlayheadSampleTimeUs >= 30000L) {
                        // Offset is playhead time minus system time: 2000000 - 10000000 =
                        // -8000000, which is later added to a system time to estimate the
                        // playhead.
                        sink.playheadOffsets[sink.nextPlayheadOffsetIndex] = playbackPositionUs - systemTimeUs;
                        sink.nextPlayheadOffsetIndex = (sink.nextPlayheadOffsetIndex + 1) % 10;
                        if (sink.playheadOffsetCount < 10) {
                            sink.playheadOffsetCount++;
                        }
                        sink.lastPlayheadSampleTimeUs = systemTimeUs;
                        sink.smoothedPlayheadOffsetUs = 0L;
                        for (int i = 0; i < sink.playheadOffsetCount; i++) {
                            // Each term is divided before summing, so integer truncation can lose
                            // up to one microsecond per sample.
                            sink.smoothedPlayheadOffsetUs += sink.playheadOffsets[i] / sink.playheadOffsetCount;
                        }
                    }
                    // The platform timestamp and latency are refreshed at most every 500 ms, and
                    // only when the sink does not ignore timestamps.
                    if (!sink.ignoresTimestamps() && systemTimeUs - sink.lastTimestampSampleTimeUs >= 500000L) {
                        sink.audioTimestampSet = sink.trackHelper.updateTimestamp();
                        if (sink.audioTimestampSet) {
                            long timestampUs = sink.trackHelper.getTimestampNanoTime() / 1000L;
                            long timestampFrames = sink.trackHelper.getTimestampFramePosition();
                            // The timestamp is discarded if it is older than the last resume, more
                            // than 5 s from system time, or if its frame position is more than 5 s
                            // from the playhead.
                            if (timestampUs < sink.resumeSystemTimeUs) {
                                sink.audioTimestampSet = false;
                            } else if (Math.abs(timestampUs - systemTimeUs) > 5000000L) {
                                StringBuilder builder = new StringBuilder();
                                StringBuilderHelper.append("", "", builder, timestampFrames, "", "", timestampUs);
                                StringBuilderHelper.append("", "", builder, systemTimeUs, "", "", playbackPositionUs);
                                Log.w(StringTable.MessageBuilder.decode("", ""), builder.toString());
                                sink.audioTimestampSet = false;
                            } else if (Math.abs(sink.framesToDurationUs(timestampFrames) - playbackPositionUs) > 5000000L) {
                                StringBuilder builder = new StringBuilder();
                                StringBuilderHelper.append("", "", builder, timestampFrames, "", "", timestampUs);
                                StringBuilderHelper.append("", "", builder, systemTimeUs, "", "", playbackPositionUs);
                                Log.w(StringTable.MessageBuilder.decode("", ""), builder.toString());
                                sink.audioTimestampSet = false;
                            }
                        }
                        Method method = sink.getLatencyMethod;
                        if (method != null && !sink.passthrough) {
                            try {
                                // Track latency in milliseconds, converted to microseconds, minus
                                // the sink's own buffer duration and floored at 0: 100 ms with a
                                // 60000 microsecond buffer gives 40000.
                                long latencyUs = Math.max(((Integer) method.invoke(sink.audioTrack, null)).intValue() * 1000L
                                        - sink.bufferSizeUs, 0L);
                                sink.latencyUs = latencyUs;
                                // Latencies over 5 s are logged and replaced with 0.
                                if (latencyUs > 5000000L) {
                                    Log.w(StringTable.MessageBuilder.decode("", ""),
                                            StringTable.MessageBuilder.decode("", "") + latencyUs);
                                    sink.latencyUs = 0L;
                                }
                            } catch (Exception e) {
                                // A failed reflective call turns off all later latency queries.
                                sink.getLatencyMethod = null;
                            }
                        }
                        sink.lastTimestampSampleTimeUs = systemTimeUs;
                    }
                }
            }
            long systemTimeUs = System.nanoTime() / 1000L;
            long positionUs;
            // A valid timestamp is extrapolated: the time since it was taken is turned into
            // frames, added to its frame position and converted back to microseconds.
            if (sink.audioTimestampSet) {
                long elapsedFrames = sink.durationUsToFrames(systemTimeUs - sink.trackHelper.getTimestampNanoTime() / 1000L);
                positionUs = sink.framesToDurationUs(sink.trackHelper.getTimestampFramePosition() + elapsedFrames);
            } else {
                // With no samples yet the raw playhead is used; otherwise the position is system
                // time plus the smoothed offset.
                if (sink.playheadOffsetCount == 0) {
                    AudioTrackHelper helper = sink.trackHelper;
                    positionUs = helper.getPlaybackHeadPosition() * 1000000L / helper.sampleRate;
                } else {
                    positionUs = systemTimeUs + sink.smoothedPlayheadOffsetUs;
                }
                if (!ended) {
                    // Latency is not subtracted once the renderer has ended.
                    positionUs -= sink.latencyUs;
                }
            }
            long startMediaTimeUs = sink.startMediaTimeUs;
            // Applies, in order, each queued speed checkpoint the position has reached, rebasing
            // the position and media offsets to it.
            while (!sink.parametersCheckpoints.isEmpty()
                    && positionUs >= ((ParametersCheckpoint) sink.parametersCheckpoints.getFirst()).positionUs) {
                ParametersCheckpoint checkpoint = (ParametersCheckpoint) sink.parametersCheckpoints.remove();
                sink.playbackParameters = checkpoint.playbackParameters;
                sink.playbackParametersPositionUs = checkpoint.positionUs;
                sink.playbackParametersOffsetUs = checkpoint.mediaTimeUs - sink.startMediaTimeUs;
            }
            long mediaPositionUs;
            // At normal speed, media time advances one-to-one from the checkpoint: position
            // 5000000, checkpoint 3000000 and offset 1000000 give 3000000.
            if (sink.playbackParameters.speed == 1.0F) {
                mediaPositionUs = positionUs + sink.playbackParametersOffsetUs - sink.playbackParametersPositionUs;
            } else if (sink.parametersCheckpoints.isEmpty() && sink.sonicProcessor.outputBytes >= 1024L) {
                SonicProcessor sonic = sink.sonicProcessor;
                mediaPositionUs = MediaUtil.scaleTimestamp(positionUs - sink.playbackParametersPositionUs, sonic.inputBytes,
                        sonic.outputBytes) + sink.playbackParametersOffsetUs;
            } else {
                mediaPositionUs = (long) ((double) sink.playbackParameters.speed
                        * (positionUs - sink.playbackParametersPositionUs)) + sink.playbackParametersOffsetUs;
            }
            newCurrentPositionUs = startMediaTimeUs + mediaPositionUs;
        } else {
            // Long.MIN_VALUE means no new position, so the stored value is kept.
            newCurrentPositionUs = Long.MIN_VALUE;
        }
        if (newCurrentPositionUs != Long.MIN_VALUE) {
            // Normally clamped so it never decreases; after a reset the new value is taken even if
            // it is smaller, and the flag is cleared.
            currentPositionUs = !hasPositionReset ? Math.max(currentPositionUs, newCurrentPositionUs)
                    : newCurrentPositionUs;
            hasPositionReset = false;
        }
        return currentPositionUs;
    }

    @Override
    public final PlaybackSpeed getPlaybackParameters() {
        return audioSink.playbackParameters;
    }

    @Override
    public final PlaybackSpeed setPlaybackParameters(PlaybackSpeed playbackParameters) {
        return audioSink.setPlaybackParameters(playbackParameters);
    }

    @Override
    public final void onDisabled() {
        try {
            AudioSink sink = audioSink;
            // Indexes 0 to 2 are reset, so the sink's processor array must hold at least three
            // entries.
            sink.reset();
            AudioProcessor[] processors = sink.audioProcessors;
            for (int i = 0; i < 3; i++) {
                processors[i].reset();
            }
            sink.audioSessionId = 0;
            sink.playing = false;
        } finally {
            try {
                // Nested finally blocks make sure super.onDisabled and the disabled event still
                // run if a reset throws.
                super.onDisabled();
            } finally {
                // Synchronizes on the counters before handing them to the listener.
                synchronized (decoderCounters) {}
                eventDispatcher.disabled(decoderCounters);
            }
        }
    }

    @Override
    public final void onEnabled() throws PlaybackException {
        // New counters on every enable; the same object is posted to the listener and later passed
        // to eventDispatcher.disabled.
        decoderCounters = new DecoderCounters();
        ((Handler) eventDispatcher.handler).post(new EnabledEvent(eventDispatcher, decoderCounters));
        // Fails fast if configuration is null.
        Objects.requireNonNull(configuration);
    }

    @Override
    public final void onPositionReset(long positionUs, boolean joining) throws PlaybackException {
        super.onPositionReset(positionUs, joining);
        // Flushes the sink and sets hasPositionReset, so the next getPositionUs may return a
        // smaller value.
        audioSink.reset();
        currentPositionUs = positionUs;
        hasPositionReset = true;
    }

    @Override
    public final void onStarted() {
        audioSink.play();
    }

    @Override
    public final void onStopped() {
        AudioSink sink = audioSink;
        sink.playing = false;
        if (sink.isInitialized()) {
            // Clears the smoothing and timestamp state so that samples from before the stop are
            // not mixed into the clock after a restart.
            sink.smoothedPlayheadOffsetUs = 0L;
            sink.playheadOffsetCount = 0;
            sink.nextPlayheadOffsetIndex = 0;
            sink.lastPlayheadSampleTimeUs = 0L;
            sink.audioTimestampSet = false;
            sink.lastTimestampSampleTimeUs = 0L;
            AudioTrackHelper helper = sink.trackHelper;
            // Pauses only while stopTimestampUs still holds this value; renderToEndOfStream
            // overwrites it with a real time before stopping the track.
            if (helper.stopTimestampUs == -9223372036854775807L) {
                helper.audioTrack.pause();
            }
        }
    }

    @Override
    public final boolean isReady() {
        // Pending sink data keeps the renderer ready even when the codec side is not.
        return audioSink.hasPendingData() || super.isReady();
    }

    @Override
    public final boolean isEnded() {
        // Ended only when output has ended and the sink is either uninitialized or has handled end
        // of stream with nothing pending.
        return outputStreamEnded && !(audioSink.isInitialized()
                && (!audioSink.handledEndOfStream || audioSink.hasPendingData()));
    }

    @Override
    public final void handleMessage(int messageType, Object message) throws PlaybackException {
        // Only message type 2 is handled, and it carries a Float volume; a null message throws on
        // unboxing.
        if (messageType != 2) {
            return;
        }
        AudioSink sink = audioSink;
        float volume = (Float) message;
        // applyVolume runs only when the value actually changes.
        if (sink.volume != volume) {
            sink.volume = volume;
            sink.applyVolume();
        }
    }

}
