/*
 * Describes one media codec by name, MIME type and platform CodecCapabilities, and answers
 * questions about it. It says whether a MediaFormat2 can be decoded, whether a video size and
 * frame rate fit, and whether an open codec can be reused when the format changes. The create
 * factory derives the adaptive and tunneling flags from the capabilities before calling the
 * constructor. isFormatSupported checks the MIME type, then profile and level, then either video
 * size (through isVideoSizeSupported and the alignment helpers) or audio sample rate and channel
 * count. Most false results are passed to logFailure first, and many branches depend on
 * MediaUtil.sdkInt, device and model.
 */
package app.core2;

import android.graphics.Point;
import android.media.MediaCodecInfo.AudioCapabilities;
import android.media.MediaCodecInfo.CodecCapabilities;
import android.media.MediaCodecInfo.CodecProfileLevel;
import android.media.MediaCodecInfo.VideoCapabilities;
import android.util.Pair;

import java.util.Objects;

public final class ActivityEvent {

    public final CodecCapabilities capabilities;
    public final String description;
    /**
     * Not taken from the constructor arguments: the constructor sets it from
     * MimeTypeUtil.isVideo(mimeType), and the methods below use it to choose between their video
     * and audio branches.
     */
    public final boolean hardwareAccelerated;
    public final String mimeType;
    public final String name;
    public final boolean secureSupported;
    /**
     * Set by create from the capabilities, device and codec name; evaluateReuse keeps a codec
     * across a width or height change only when this is true.
     */
    public final boolean adaptive;
    public final boolean tunneling;

    /**
     * Only name is required, since Objects.requireNonNull throws NullPointerException for null. A
     * null capabilities is accepted; the size and audio checks below then log a failure and return
     * false.
     */
    public ActivityEvent(final String name, final String mimeType, final String description,
                  final CodecCapabilities capabilities, final boolean secureSupported,
                  final boolean adaptive, final boolean tunneling) {
        this.name = Objects.requireNonNull(name);
        this.mimeType = mimeType;
        this.description = description;
        this.capabilities = capabilities;
        this.secureSupported = secureSupported;
        this.adaptive = adaptive;
        this.tunneling = tunneling;
        this.hardwareAccelerated = MimeTypeUtil.isVideo(mimeType);
    }

    /**
     * Rounds width n and height n2 up to the codec's alignment as (value + alignment - 1) /
     * alignment * alignment. Example: width 1001 with alignment 16 gives (1001 + 15) / 16 = 63,
     * times 16 = 1008, while an already aligned 720 stays 720.
     */
    public static Point alignedSize(final VideoCapabilities videoCapabilities, final int n,
                                        final int n2) {
        final int widthAlignment = videoCapabilities.getWidthAlignment();
        final int heightAlignment = videoCapabilities.getHeightAlignment();
        final int sdkInt = MediaUtil.sdkInt;
        return new Point(((n + widthAlignment - 1) / widthAlignment) * widthAlignment,
                ((n2 + heightAlignment - 1) / heightAlignment) * heightAlignment);
    }

    /**
     * Computes adaptive (b5) and tunneling rather than taking them as given. adaptive needs
     * non-null capabilities that report a feature, and on API 22 and below it is denied when the
     * device matches either of two values and the name matches either of two others. tunneling is
     * b4, or true on API 21 and later when the capabilities report a further feature; b becomes
     * secureSupported.
     */
    public static ActivityEvent create(final String s, final String s2, final String s3,
                                          final CodecCapabilities codecCapabilities,
                                          final boolean b, final boolean b2, final boolean b3,
                                          final boolean b4) {
        final boolean b5 = codecCapabilities != null
                && codecCapabilities.isFeatureSupported(
                StringTable.MessageBuilder.decode("", ""))
                && (MediaUtil.sdkInt > 22
                || (!(StringTable.MessageBuilder.decode("", "").equals(MediaUtil.device)
                || StringTable.MessageBuilder.decode("", "").equals(MediaUtil.device))
                || (!StringTable.MessageBuilder.decode("", "").equals(s)
                && !StringTable.MessageBuilder.decode("", "").equals(s))));
        if (codecCapabilities != null && MediaUtil.sdkInt >= 21) {
            codecCapabilities.isFeatureSupported(StringTable.MessageBuilder.decode("", ""));
        }
        return new ActivityEvent(s, s2, s3, codecCapabilities, b, b5,
                b4 || codecCapabilities != null && MediaUtil.sdkInt >= 21
                        && codecCapabilities.isFeatureSupported(StringTable.MessageBuilder.decode("", "")));
    }

    /**
     * A rate of -1.0 or below 1.0 counts as unknown, so only the aligned size is checked.
     * Otherwise the rate is floored first, so 29.97 is checked as 29.0.
     */
    public static boolean isSizeAndRateSupported(final VideoCapabilities videoCapabilities,
                                                     final int n, final int n2,
                                                     final double n3) {
        final Point alignedSize = alignedSize(videoCapabilities, n, n2);
        final int x = alignedSize.x;
        final int y = alignedSize.y;
        if (n3 != -1.0 && !(n3 < 1.0)) {
            return videoCapabilities.areSizeAndRateSupported(x, y, Math.floor(n3));
        }
        return videoCapabilities.isSizeSupported(x, y);
    }

    /**
     * Returns a CacheKey2 holding a result code from 0 to 3 and a bit set, with one bit for each
     * difference that blocks reuse (8 for a MIME change). With no bits, video gives 3 if init data
     * match and 2 otherwise, and audio gives 1. Otherwise it gives 0 with the bits. Example: a
     * non-adaptive video codec going from 1280x720 to 1920x1080 sets only 0x200 and yields 0.
     */
    public final CacheKey2 evaluateReuse(final MediaFormat2 mediaFormat2,
                                               final MediaFormat2 mediaFormat3) {
        // bit flags for every property that keeps the codec from being reused
        int n2 = !MediaUtil.areEqual(mediaFormat2.sampleMimeType, mediaFormat3.sampleMimeType) ? 8 : 0;
        if (this.hardwareAccelerated) {
            if (mediaFormat2.rotationDegrees != mediaFormat3.rotationDegrees) {
                n2 |= 0x400;
            }
            if (!this.adaptive && (mediaFormat2.width != mediaFormat3.width
                    || mediaFormat2.height != mediaFormat3.height)) {
                n2 |= 0x200;
            }
            if (!MediaUtil.areEqual(mediaFormat2.colorInfo, mediaFormat3.colorInfo)) {
                n2 |= 0x800;
            }
            // On devices whose name starts with a given prefix, one named codec also blocks reuse
            // across differing init data.
            if (MediaUtil.device.startsWith(StringTable.MessageBuilder.decode("", ""))
                    && StringTable.MessageBuilder.decode("", "").equals(this.name)
                    && !mediaFormat2.initDataEquals(mediaFormat3)) {
                n2 |= 0x2;
            }
            if (n2 == 0) {
                return new CacheKey2(this.name, mediaFormat2, mediaFormat3,
                        mediaFormat2.initDataEquals(mediaFormat3) ? 3 : 2, 0);
            }
        } else {
            if (mediaFormat2.channelCount != mediaFormat3.channelCount) {
                n2 |= 0x1000;
            }
            if (mediaFormat2.sampleRate != mediaFormat3.sampleRate) {
                n2 |= 0x2000;
            }
            if (mediaFormat2.pcmEncoding != mediaFormat3.pcmEncoding) {
                n2 |= 0x4000;
            }
            // This check runs before init data is compared. A pair of formats of one MIME type
            // whose parsed profiles are both 42 is accepted with result 3 even when their init
            // data differ.
            if (n2 == 0 && StringTable.MessageBuilder.decode("", "").equals(this.mimeType)) {
                final Pair profile = CodecInfoLookup.parseProfile(mediaFormat2);
                final Pair profile2 = CodecInfoLookup.parseProfile(mediaFormat3);
                if (profile != null && profile2 != null) {
                    final int intValue = (int) profile.first;
                    final int intValue2 = (int) profile2.first;
                    if (intValue == 42 && intValue2 == 42) {
                        return new CacheKey2(this.name, mediaFormat2, mediaFormat3, 3, 0);
                    }
                }
            }
            if (!mediaFormat2.initDataEquals(mediaFormat3)) {
                n2 |= 0x20;
            }
            // For one MIME type bit 0x2 is set whatever the formats are, which rules out result 1
            // for that type.
            if (StringTable.MessageBuilder.decode("", "").equals(this.mimeType)) {
                n2 |= 0x2;
            }
            if (n2 == 0) {
                return new CacheKey2(this.name, mediaFormat2, mediaFormat3, 1, 0);
            }
        }
        return new CacheKey2(this.name, mediaFormat2, mediaFormat3, 0, n2);
    }

    /**
     * The MIME type may match either sampleMimeType or the codec string built by CodecInfoLookup.
     * mimeType must be non-null here, because equals is called on it.
     */
    public final boolean isFormatSupported(final MediaFormat2 s2) throws WrappedException7 {
        if (!this.mimeType.equals(s2.sampleMimeType) && !this.mimeType.equals(CodecInfoLookup.getCodecString(s2))) {
            return false;
        }
        final String s = s2.codecs;
        // Breaking out of this block means the profile check passed or does not apply, and falling
        // through to its end logs a failure and returns false. The block is skipped when there is
        // no codecs string or no profile can be parsed.
        profileCheck:
        {
            if (s != null) {
                final Pair profile = CodecInfoLookup.parseProfile(s2);
                if (profile != null) {
                    int n = (int) profile.first;
                    int n2 = (int) profile.second;
                    // For one sample MIME type, the parsed profile is replaced by a fixed profile
                    // 8 or 2 with level 0 when this codec has one of two MIME types.
                    if (StringTable.MessageBuilder.decode("", "").equals(s2.sampleMimeType)) {
                        if (StringTable.MessageBuilder.decode("", "").equals(this.mimeType)) {
                            n = 8;
                            n2 = 0;
                        } else if (StringTable.MessageBuilder.decode("", "").equals(this.mimeType)) {
                            n = 2;
                            n2 = 0;
                        }
                    }
                    // Audio codecs check the profile only for profile 42; any other audio profile
                    // skips straight to the sample rate and channel checks.
                    if (!this.hardwareAccelerated) {
                        if (n != 42) {
                            break profileCheck;
                        }
                        n = 42;
                    }

                    CodecProfileLevel[] profileLevels = this.getProfileLevels();
                    // The estimate applies only on API 23 and below, for one MIME type, when no
                    // levels are reported; other codecs with an empty list fail the loop below.
                    if (MediaUtil.sdkInt <= 23 && StringTable.MessageBuilder.decode("", "").equals(this.mimeType) && profileLevels.length == 0) {
                        // no levels reported: estimate one from the maximum bitrate
                        final CodecCapabilities codecCapabilities = this.capabilities;
                        final VideoCapabilities videoCapabilities;
                        final int n3;
                        if (codecCapabilities != null && (videoCapabilities = codecCapabilities.getVideoCapabilities()) != null) {
                            n3 = videoCapabilities.getBitrateRange().getUpper();
                        } else {
                            n3 = 0;
                        }
                        final int level;
                        // Maps the maximum bitrate to a level by thresholds. An upper bound of
                        // 20,000,000 reaches 18,000,000 and gives 64, and null capabilities leave
                        // 0 and give 1. The estimate always uses profile 1, so only a required
                        // profile of 1 can match it.
                        if (n3 >= 180000000) {
                            level = 1024;
                        } else if (n3 >= 120000000) {
                            level = 512;
                        } else if (n3 >= 60000000) {
                            level = 256;
                        } else if (n3 >= 30000000) {
                            level = 128;
                        } else if (n3 >= 18000000) {
                            level = 64;
                        } else if (n3 >= 12000000) {
                            level = 32;
                        } else if (n3 >= 7200000) {
                            level = 16;
                        } else if (n3 >= 3600000) {
                            level = 8;
                        } else if (n3 >= 1800000) {
                            level = 4;
                        } else if (n3 >= 800000) {
                            level = 2;
                        } else {
                            level = 1;
                        }
                        final CodecProfileLevel estimated = new CodecProfileLevel();
                        estimated.profile = 1;
                        estimated.level = level;
                        profileLevels = new CodecProfileLevel[]{estimated};
                    }

                    // Passes when any entry has the required profile and at least the required
                    // level. For one MIME type with profile 2, a matching entry does not count on
                    // either of two models, and the search goes on.
                    for (int i = 0; i < profileLevels.length; i++) {
                        final CodecProfileLevel codecProfileLevel = profileLevels[i];
                        if (codecProfileLevel.profile == n && codecProfileLevel.level >= n2) {
                            if (!StringTable.MessageBuilder.decode("", "").equals(this.mimeType) || n != 2) {
                                break profileCheck;
                            }
                            if (!StringTable.MessageBuilder.decode("", "").equals(MediaUtil.model)
                                    && !StringTable.MessageBuilder.decode("", "").equals(MediaUtil.model)) {
                                break profileCheck;
                            }
                        }
                    }

                    this.logFailure(StringTable.MessageBuilder.decode("", "") + s + StringTable.MessageBuilder.decode("", "") + this.description);

                    return false;
                }
            }
        }
        // The size is checked only when both dimensions are above 0; an unknown size is accepted.
        if (this.hardwareAccelerated) {
            final int width = s2.width;
            if (width > 0) {
                final int height = s2.height;
                if (height > 0) {
                    if (MediaUtil.sdkInt >= 21) {
                        return this.isVideoSizeSupported(width, height, s2.frameRate);
                    }
                    // Before API 21 only the pixel count is compared, so 1920x1080 counts as
                    // 2,073,600 against CodecInfoLookup.getMaxFrameSize.
                    final boolean fits = width * height <= CodecInfoLookup.getMaxFrameSize();
                    if (!fits) {
                        final StringBuilder obj6 = new StringBuilder();
                        obj6.append(StringTable.MessageBuilder.decode("", ""));
                        obj6.append(s2.width);
                        obj6.append(StringTable.MessageBuilder.decode("", ""));
                        obj6.append(s2.height);
                        this.logFailure(obj6.toString());
                    }
                    return fits;
                }
            }
            return true;
        } else {
            // Audio is checked only on API 21 and later. A value of -1 marks an unknown sample
            // rate or channel count and skips that check.
            final int sdkInt = MediaUtil.sdkInt;
            if (sdkInt >= 21) {
                final int sampleRate = s2.sampleRate;
                if (sampleRate != -1) {
                    if (this.capabilities == null) {
                        this.logFailure(StringTable.MessageBuilder.decode("", ""));
                        return false;
                    }
                    final AudioCapabilities audioCapabilities = this.capabilities.getAudioCapabilities();
                    if (audioCapabilities == null) {
                        this.logFailure(StringTable.MessageBuilder.decode("", ""));
                        return false;
                    }
                    if (!audioCapabilities.isSampleRateSupported(sampleRate)) {
                        final StringBuilder obj8 = new StringBuilder();
                        obj8.append(StringTable.MessageBuilder.decode("", ""));
                        obj8.append(sampleRate);
                        this.logFailure(obj8.toString());
                        return false;
                    }
                }
                final int channelCount = s2.channelCount;
                if (channelCount != -1) {
                    if (this.capabilities == null) {
                        this.logFailure(StringTable.MessageBuilder.decode("", ""));
                        return false;
                    }
                    final AudioCapabilities audioCapabilities2 = this.capabilities.getAudioCapabilities();
                    if (audioCapabilities2 == null) {
                        this.logFailure(StringTable.MessageBuilder.decode("", ""));
                        return false;
                    }
                    final String name = this.name;
                    final String mime = this.mimeType;
                    int maxInputChannelCount = audioCapabilities2.getMaxInputChannelCount();
                    // some decoders report too few input channels; assume a larger count for them
                    if (maxInputChannelCount <= 1 && (sdkInt < 26 || maxInputChannelCount <= 0)
                            && !StringTable.MessageBuilder.decode("", "").equals(mime)
                            && !StringTable.MessageBuilder.decode("", "").equals(mime)
                            && !StringTable.MessageBuilder.decode("", "").equals(mime)
                            && !StringTable.MessageBuilder.decode("", "").equals(mime)
                            && !StringTable.MessageBuilder.decode("", "").equals(mime)
                            && !StringTable.MessageBuilder.decode("", "").equals(mime)
                            && !StringTable.MessageBuilder.decode("", "").equals(mime)
                            && !StringTable.MessageBuilder.decode("", "").equals(mime)
                            && !StringTable.MessageBuilder.decode("", "").equals(mime)
                            && !StringTable.MessageBuilder.decode("", "").equals(mime)
                            && !StringTable.MessageBuilder.decode("", "").equals(mime)) {
                        // One MIME type gives 6, one keeps 16 and any other gives 30. The
                        // substitution is logged as an error before it replaces the reported
                        // count.
                        int assumedChannels = 16;
                        if (StringTable.MessageBuilder.decode("", "").equals(mime)) {
                            assumedChannels = 6;
                        } else if (!StringTable.MessageBuilder.decode("", "").equals(mime)) {
                            assumedChannels = 30;
                        }
                        final StringBuilder builder = new StringBuilder();
                        builder.append(StringTable.MessageBuilder.decode("", ""));
                        builder.append(name);
                        builder.append(StringTable.MessageBuilder.decode("", ""));
                        builder.append(maxInputChannelCount);
                        builder.append(StringTable.MessageBuilder.decode("", ""));
                        builder.append(assumedChannels);
                        Log2.error(android.support.v4.media.b_2.a("", "", builder, "", ""), builder.toString());
                        maxInputChannelCount = assumedChannels;
                    }
                    // Example: a reported maximum of 0 replaced by 16 accepts a 6-channel format,
                    // while a real maximum of 2 is kept and rejects it.
                    if (maxInputChannelCount >= channelCount) {
                        return true;
                    }
                    final StringBuilder obj13 = new StringBuilder();
                    obj13.append(StringTable.MessageBuilder.decode("", ""));
                    obj13.append(channelCount);
                    this.logFailure(obj13.toString());
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * For audio, returns whether the parsed profile is 42, and false when no profile parses. For
     * video, returns the adaptive flag set by create.
     */
    public final boolean isSecureDecodable(final MediaFormat2 mediaFormat2) {
        if (!this.hardwareAccelerated) {
            final Pair profile = CodecInfoLookup.parseProfile(
                    mediaFormat2);
            return profile != null && (int) profile.first == 42;
        }
        return this.adaptive;
    }

    /**
     * On API 29 and later VideoSupportChecker decides first: 1 means unsupported and 2 supported.
     * Any other result falls through to the alignment-based check.
     */
    public final boolean isVideoSizeSupported(final int n, final int n2, final double n3) {
        if (this.capabilities == null) {
            this.logFailure(StringTable.MessageBuilder.decode("", ""));
            return false;
        }
        final VideoCapabilities videoCapabilities = this.capabilities.getVideoCapabilities();
        if (videoCapabilities == null) {
            this.logFailure(StringTable.MessageBuilder.decode("", ""));
            return false;
        }
        if (MediaUtil.sdkInt >= 29) {
            final int support = VideoSupportChecker.check(videoCapabilities, n, n2, n3);
            if (support == 1) {
                this.logFailure(StringTable.MessageBuilder.decode("", "") + n + StringTable.MessageBuilder.decode("", "") + n2 + StringTable.MessageBuilder.decode("", "") + n3);
                return false;
            }
            if (support == 2) {
                return true;
            }
        }
        // A portrait size (width below height) that fails as given but passes when swapped is
        // accepted with only a warning, except for one named codec on one model. Example:
        // 1080x1920 failing while 1920x1080 passes returns true.
        if (!isSizeAndRateSupported(videoCapabilities, n, n2, n3)) {
            if (n < n2 && (!(StringTable.MessageBuilder.decode("", "").equals(this.name) && StringTable.MessageBuilder.decode("", "").equals(MediaUtil.model)) && isSizeAndRateSupported(videoCapabilities, n2, n, n3))) {
                final StringBuilder obj5 = new StringBuilder();
                obj5.append(StringTable.MessageBuilder.decode("", ""));
                obj5.append(StringTable.MessageBuilder.decode("", "") + n + StringTable.MessageBuilder.decode("", "") + n2 + StringTable.MessageBuilder.decode("", "") + n3);
                obj5.append(StringTable.MessageBuilder.decode("", ""));
                obj5.append(this.name);
                obj5.append(StringTable.MessageBuilder.decode("", ""));
                obj5.append(this.mimeType);
                obj5.append(StringTable.MessageBuilder.decode("", ""));
                obj5.append(MediaUtil.manufacturer);
                obj5.append(StringTable.MessageBuilder.decode("", ""));
                Log2.warn(StringTable.MessageBuilder.decode("", ""), obj5.toString());
            } else {
                this.logFailure(StringTable.MessageBuilder.decode("", "") + n + StringTable.MessageBuilder.decode("", "") + n2 + StringTable.MessageBuilder.decode("", "") + n3);
                return false;
            }
        }
        return true;
    }

    /**
     * Returns an empty array instead of null when capabilities or their profile list are missing,
     * so callers can loop over it directly.
     */
    public final CodecProfileLevel[] getProfileLevels() {
        if (this.capabilities != null) {
            final CodecProfileLevel[] profileLevels = this.capabilities.profileLevels;
            if (profileLevels != null) {
                return profileLevels;
            }
        }
        return new CodecProfileLevel[0];
    }

    /**
     * Only logs: the warning joins the reason with the codec name, MIME type and device
     * manufacturer.
     */
    public final void logFailure(final String anObject) {
        final String name = this.name;
        final String mimeType = this.mimeType;
        final String manufacturer = MediaUtil.manufacturer;
        final StringBuilder obj = new StringBuilder();
        obj.append(StringTable.MessageBuilder.decode("", ""));
        obj.append(anObject);
        obj.append(StringTable.MessageBuilder.decode("", ""));
        obj.append(name);
        obj.append(StringTable.MessageBuilder.decode("", ""));
        obj.append(mimeType);
        obj.append(StringTable.MessageBuilder.decode("", ""));
        obj.append(manufacturer);
        obj.append(StringTable.MessageBuilder.decode("", ""));
        Log2.warn(StringTable.MessageBuilder.decode("", ""), obj.toString());
    }

    @Override
    public final String toString() {
        return this.name;
    }
}
