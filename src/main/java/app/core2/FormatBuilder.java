/*
 * A mutable holder for every field a MediaFormat2 is built from. Callers either start blank, with
 * numeric fields at their sentinels, or copy an existing format and then overwrite some fields.
 * The MediaFormat2 constructor then reads the fields through build().
 */
package app.core2;

import java.util.List;

/** Builds a MediaFormat2: unset numbers stay -1 (no value) until a reader fills them. */
public final class FormatBuilder {
    public String id;
    public String label;
    public String language;
    /**
     * Unlike most numeric fields, this one and cryptoType start at 0 rather than -1.
     */
    public int selectionFlags;
    public int bitrate = -1;
    public int peakBitrate = -1;
    public String codecs;
    public MetadataList metadata;
    public String containerMimeType;
    public String sampleMimeType;
    public int maxInputSize = -1;
    public List<byte[]> initializationData;
    public SchemeDataSet drmInitData;
    /**
     * This field's sentinel is Long.MAX_VALUE, not -1, so a blank builder never carries a usable
     * offset here.
     */
    public long subsampleOffsetUs = Long.MAX_VALUE;
    public int width = -1;
    public int height = -1;
    public float frameRate = -1.0f;
    public int rotationDegrees = -1;
    public float pixelAspectRatio = -1.0f;
    public byte[] projectionData;
    public int stereoMode = -1;
    public ColorInfo colorInfo;
    public int channelCount = -1;
    public int sampleRate = -1;
    public int pcmEncoding = -1;
    public int encoderDelay = -1;
    public int encoderPadding = -1;
    public int accessibilityChannel = -1;
    public int cryptoType;

    public FormatBuilder() {
    }

    /** Starts from an existing format's values. */
    public FormatBuilder(MediaFormat2 format) {
        // Each field is copied by assignment, so the copy is shallow: initializationData,
        // projectionData, metadata, drmInitData and colorInfo are the same objects as in the
        // source format.
        id = format.id;
        label = format.label;
        language = format.language;
        selectionFlags = format.selectionFlags;
        bitrate = format.bitrate;
        peakBitrate = format.peakBitrate;
        codecs = format.codecs;
        metadata = format.metadata;
        containerMimeType = format.containerMimeType;
        sampleMimeType = format.sampleMimeType;
        maxInputSize = format.maxInputSize;
        initializationData = format.initializationData;
        drmInitData = format.drmInitData;
        subsampleOffsetUs = format.subsampleOffsetUs;
        width = format.width;
        height = format.height;
        frameRate = format.frameRate;
        rotationDegrees = format.rotationDegrees;
        pixelAspectRatio = format.pixelAspectRatio;
        projectionData = format.projectionData;
        stereoMode = format.stereoMode;
        colorInfo = format.colorInfo;
        channelCount = format.channelCount;
        sampleRate = format.sampleRate;
        pcmEncoding = format.pcmEncoding;
        encoderDelay = format.encoderDelay;
        encoderPadding = format.encoderPadding;
        accessibilityChannel = format.accessibilityChannel;
        cryptoType = format.cryptoType;
    }

    /**
     * The builder is handed over whole, and MediaFormat2's constructor decides which fields it
     * takes.
     */
    public MediaFormat2 build() {
        return new MediaFormat2(this);
    }
}
