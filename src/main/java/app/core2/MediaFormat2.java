/*
 * Immutable description of a media track, built from a FormatBuilder and turned back into one by
 * buildUpon. The constructor normalizes the language, swaps -1 for defaults in rotation, pixel
 * ratio, encoder delay and padding, and derives averageBitrate and cryptoType from other fields.
 * toMediaFormat maps the format onto the platform MediaFormat, copying only values that are set.
 * hashCode is computed once and cached, and equals uses both cached hashes to reject a mismatch
 * quickly before comparing field by field.
 */
package app.core2;

import android.media.MediaFormat;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.text.MessageBuilder;

public final class MediaFormat2 {

    public final String id;

    public final String label;

    public final String language;

    public final int selectionFlags;

    public final int bitrate;

    public final int peakBitrate;

    /**
     * Peak bitrate when it is set, otherwise the plain bitrate.
     */
    public final int averageBitrate;

    public final String codecs;

    public final MetadataList metadata;

    public final String containerMimeType;

    public final String sampleMimeType;

    /**
     * -1 when unset; toMediaFormat then leaves the key out.
     */
    public final int maxInputSize;

    /**
     * Never null after construction: an empty list when the builder had none. Each entry becomes a
     * csd buffer in toMediaFormat.
     */
    public final List<byte[]> initializationData;

    public final SchemeDataSet drmInitData;

    public final long subsampleOffsetUs;

    /**
     * Width, height, frame rate, channel count and sample rate use -1 for unset, and toMediaFormat
     * omits any key still at -1.
     */
    public final int width;

    public final int height;

    public final float frameRate;

    /**
     * 0 when the builder gave -1.
     */
    public final int rotationDegrees;

    /**
     * 1.0 when the builder gave -1.
     */
    public final float pixelAspectRatio;

    public final byte[] projectionData;

    public final int stereoMode;

    public final ColorInfo colorInfo;

    public final int channelCount;

    public final int sampleRate;

    public final int pcmEncoding;

    /**
     * Encoder delay and padding both read 0 when the builder gave -1.
     */
    public final int encoderDelay;

    public final int encoderPadding;

    public final int accessibilityChannel;

    /**
     * Becomes 1 when the builder left it at 0 but DRM init data is present.
     */
    public final int cryptoType;

    /**
     * Filled lazily by hashCode; 0 means not yet computed.
     */
    public int hashCodeCache;

    static {
        // Builds one instance from an empty builder when the class loads; the result is discarded.
        new MediaFormat2(new FormatBuilder());
    }

    public MediaFormat2(FormatBuilder builder) {
        id = builder.id;
        label = builder.label;
        // Stored in MediaUtil's normalized form, so equals and hashCode see the normalized value.
        language = MediaUtil.normalizeLanguage(builder.language);
        selectionFlags = builder.selectionFlags;
        bitrate = builder.bitrate;
        peakBitrate = builder.peakBitrate;
        // With peak -1 and bitrate 128000 the average is 128000; with peak 192000 it is 192000.
        averageBitrate = peakBitrate != -1 ? peakBitrate : bitrate;
        codecs = builder.codecs;
        metadata = builder.metadata;
        containerMimeType = builder.containerMimeType;
        sampleMimeType = builder.sampleMimeType;
        maxInputSize = builder.maxInputSize;
        // A null list is replaced so size() and get() below never need null checks.
        initializationData = builder.initializationData == null ? Collections.emptyList() : builder.initializationData;
        drmInitData = builder.drmInitData;
        subsampleOffsetUs = builder.subsampleOffsetUs;
        width = builder.width;
        height = builder.height;
        frameRate = builder.frameRate;
        rotationDegrees = builder.rotationDegrees == -1 ? 0 : builder.rotationDegrees;
        pixelAspectRatio = builder.pixelAspectRatio == -1.0f ? 1.0f : builder.pixelAspectRatio;
        projectionData = builder.projectionData;
        stereoMode = builder.stereoMode;
        colorInfo = builder.colorInfo;
        channelCount = builder.channelCount;
        sampleRate = builder.sampleRate;
        pcmEncoding = builder.pcmEncoding;
        encoderDelay = builder.encoderDelay == -1 ? 0 : builder.encoderDelay;
        encoderPadding = builder.encoderPadding == -1 ? 0 : builder.encoderPadding;
        accessibilityChannel = builder.accessibilityChannel;
        // An explicit non-zero builder value always wins; the 1 is only inferred from DRM data.
        if (builder.cryptoType == 0 && drmInitData != null) {
            cryptoType = 1;
        } else {
            cryptoType = builder.cryptoType;
        }
    }

    /**
     * Returns a builder preloaded with this format's values, for making a modified copy.
     */
    public final FormatBuilder buildUpon() {
        return new FormatBuilder(this);
    }

    /** This format as the platform's codec format: its sample type, input size, picture or sound parameters and codec data. */
    public final MediaFormat toMediaFormat() {
        MediaFormat mediaFormat = new MediaFormat();
        // The MIME key is set unconditionally, unlike the optional keys below.
        mediaFormat.setString(MediaFormat.KEY_MIME, sampleMimeType);
        if (language != null) {
            mediaFormat.setString(MediaFormat.KEY_LANGUAGE, language);
        }
        if (maxInputSize != -1) {
            mediaFormat.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, maxInputSize);
        }
        if (width != -1) {
            mediaFormat.setInteger(MediaFormat.KEY_WIDTH, width);
        }
        if (height != -1) {
            mediaFormat.setInteger(MediaFormat.KEY_HEIGHT, height);
        }
        if (frameRate != -1.0F) {
            mediaFormat.setFloat(MediaFormat.KEY_FRAME_RATE, frameRate);
        }
        if (channelCount != -1) {
            mediaFormat.setInteger(MediaFormat.KEY_CHANNEL_COUNT, channelCount);
        }
        if (sampleRate != -1) {
            mediaFormat.setInteger(MediaFormat.KEY_SAMPLE_RATE, sampleRate);
        }
        // Entries become csd-0, csd-1 and so on in list order; ByteBuffer.wrap shares the arrays
        // rather than copying them.
        for (int i = 0; i < initializationData.size(); i++) {
            mediaFormat.setByteBuffer("csd-" + i, ByteBuffer.wrap(initializationData.get(i)));
        }
        return mediaFormat;
    }

    /**
     * Compares init data element by element by content; a size difference fails at once.
     */
    public final boolean initDataEquals(MediaFormat2 other) {
        if (initializationData.size() != other.initializationData.size()) {
            return false;
        }
        for (int i = 0; i < initializationData.size(); i++) {
            if (!Arrays.equals(initializationData.get(i), other.initializationData.get(i))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final String toString() {
        // Builds a labelled summary of id, label, both MIME types, codecs, average bitrate,
        // language, picture size, frame rate and audio values.
        return com.applovin.exoplayer2.e.g.s_2.b("", "", new StringBuilder()
                .append(MessageBuilder.build("", "")).append(id)
                .append(MessageBuilder.build("", "")).append(label)
                .append(MessageBuilder.build("", "")).append(containerMimeType)
                .append(MessageBuilder.build("", "")).append(sampleMimeType)
                .append(MessageBuilder.build("", "")).append(codecs)
                .append(MessageBuilder.build("", "")).append(averageBitrate)
                .append(MessageBuilder.build("", "")).append(language)
                .append(MessageBuilder.build("", "")).append(width)
                .append(MessageBuilder.build("", "")).append(height)
                .append(MessageBuilder.build("", "")).append(frameRate)
                .append(MessageBuilder.build("", "")).append(channelCount)
                .append(MessageBuilder.build("", "")).append(sampleRate));
    }

    @Override
    public final int hashCode() {
        // If the computed hash is itself 0, it is recomputed on every call.
        if (hashCodeCache == 0) {
            int result = 17;
            result = 31 * result + (id == null ? 0 : id.hashCode());
            result = 31 * result + (label == null ? 0 : label.hashCode());
            result = 31 * result + (language == null ? 0 : language.hashCode());
            result = 31 * result + selectionFlags;
            // Empty slot that contributes no field value.
            result = 31 * result;
            result = 31 * result + bitrate;
            result = 31 * result + peakBitrate;
            result = 31 * result + (codecs == null ? 0 : codecs.hashCode());
            result = 31 * result + (metadata == null ? 0 : metadata.hashCode());
            result = 31 * result + (containerMimeType == null ? 0 : containerMimeType.hashCode());
            result = 31 * result + (sampleMimeType == null ? 0 : sampleMimeType.hashCode());
            result = 31 * result + maxInputSize;
            // The long offset is cast to int, so only its low 32 bits affect the hash.
            result = 31 * result + (int) subsampleOffsetUs;
            result = 31 * result + width;
            result = 31 * result + height;
            // Floats are hashed by bit pattern, matching the Float.compare used in equals.
            result = 31 * result + Float.floatToIntBits(frameRate);
            result = 31 * result + rotationDegrees;
            result = 31 * result + Float.floatToIntBits(pixelAspectRatio);
            result = 31 * result + stereoMode;
            result = 31 * result + channelCount;
            result = 31 * result + sampleRate;
            result = 31 * result + pcmEncoding;
            result = 31 * result + encoderDelay;
            result = 31 * result + encoderPadding;
            result = 31 * result + accessibilityChannel;
            result = 31 * result + cryptoType;
            // Projection data, color info, DRM data and init data stay out of the hash but are
            // checked in equals, so equal formats still hash equally.
            hashCodeCache = result;
        }
        return hashCodeCache;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || MediaFormat2.class != obj.getClass()) {
            return false;
        }
        MediaFormat2 other = (MediaFormat2) obj;
        int hashCode = hashCodeCache;
        // Only when both hashes are already cached and they differ can the formats be rejected
        // without comparing fields.
        if (hashCode != 0 && (hashCode = other.hashCodeCache) != 0 && this.hashCodeCache != hashCode) {
            return false;
        }
        // Cheap primitive comparisons come first, then nullable objects via MediaUtil.areEqual,
        // then the arrays and init data last.
        return selectionFlags == other.selectionFlags
                && bitrate == other.bitrate
                && peakBitrate == other.peakBitrate
                && maxInputSize == other.maxInputSize
                && subsampleOffsetUs == other.subsampleOffsetUs
                && width == other.width
                && height == other.height
                && Float.compare(frameRate, other.frameRate) == 0
                && rotationDegrees == other.rotationDegrees
                && Float.compare(pixelAspectRatio, other.pixelAspectRatio) == 0
                && stereoMode == other.stereoMode
                && channelCount == other.channelCount
                && sampleRate == other.sampleRate
                && pcmEncoding == other.pcmEncoding
                && encoderDelay == other.encoderDelay
                && encoderPadding == other.encoderPadding
                && accessibilityChannel == other.accessibilityChannel
                && cryptoType == other.cryptoType
                && MediaUtil.areEqual(id, other.id)
                && MediaUtil.areEqual(label, other.label)
                && MediaUtil.areEqual(codecs, other.codecs)
                && MediaUtil.areEqual(containerMimeType, other.containerMimeType)
                && MediaUtil.areEqual(sampleMimeType, other.sampleMimeType)
                && MediaUtil.areEqual(language, other.language)
                && Arrays.equals(projectionData, other.projectionData)
                && MediaUtil.areEqual(metadata, other.metadata)
                && MediaUtil.areEqual(colorInfo, other.colorInfo)
                && MediaUtil.areEqual(drmInitData, other.drmInitData)
                && initDataEquals(other);
    }
}
