/*
 * Finds the platform's decoders for a MIME type and secure flag by walking a codec list, skipping
 * encoders and certain codec, device and SDK combinations by name. Lookups run under the class
 * lock and their results are cached per key as read-only lists. The class also turns a format's
 * codecs string into a profile and level pair through two static tables, names the base MIME type
 * of a Dolby Vision stream, and works out the largest AVC frame size once from the default
 * decoder. The static tables are filled in the static initializer before any method can read them.
 */
package app.core2;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.util.Log;
import android.util.Pair;
import android.util.SparseIntArray;

import com.applovin.exoplayer2.e.e.h_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

@SuppressLint("InlinedApi")
@TargetApi(16)
public final class CodecInfoLookup {
    /**
     * Keyed by the profile byte of an AVC codecs string (its first two hex digits), valued with a
     * platform profile constant; for example, 66 maps to 1 and 100 maps to 8.
     */
    public static final SparseIntArray avcProfiles;
    public static final Pattern pattern;
    /**
     * Keyed by the level byte of an AVC codecs string (its last two hex digits); for example, 0x1F
     * is 31, which maps to 512.
     */
    public static final SparseIntArray levelFlags;
    /**
     * Maps keys to single-bit int values, all filled in the static initializer.
     */
    public static final HashMap capabilityFlags;
    /**
     * Keyed by CacheKey4, which holds the MIME type and the secure flag. Values are read-only
     * lists, and an empty list is cached too, so a lookup that finds nothing is not repeated. Read
     * and written only under the class lock.
     */
    public static final HashMap cache;
    /**
     * -1 means not yet computed; any stored result, including 0, is reused afterwards.
     */
    public static int cachedValue;

    /**
     * Returns the first decoder info matching {@code mimeType} and {@code secure}, or null if there is
     * none. Results are cached per key.
     *
     * @param mimeType The MIME type.
     * @param secure   Whether a secure decoder is requested.
     * @return The first matching {@link CodecInfo}, or null.
     * @throws WrappedException7 If an error occurs while querying the codec list.
     */
    public static CodecInfo getDecoderInfo(String mimeType, boolean secure) throws WrappedException7 {
        // The cache check and fill happen under one lock, so two threads cannot query the codec
        // list for the same key at once.
        synchronized (CodecInfoLookup.class) {
            CacheKey4 key = new CacheKey4(mimeType, secure);
            List value = (List) cache.get(key);
            if (value == null) {
                // On SDK 21 and later the list is built with the secure flag; earlier versions
                // always use DefaultCodecList.
                List decoderInfos = getDecoderInfos(key, MediaUtil.sdkInt >= 21 ? new CodecInfoProvider(secure) : new DefaultCodecList());
                // On SDK 21 to 23, a secure request that finds nothing is retried with the legacy
                // list. A hit is logged with the MIME type and the first codec's name and then
                // kept as the result.
                if (secure && decoderInfos.isEmpty() && 21 <= MediaUtil.sdkInt && MediaUtil.sdkInt <= 23) {
                    decoderInfos = getDecoderInfos(key, new DefaultCodecList());
                    if (!decoderInfos.isEmpty()) {
                        Log.w(StringTable.MessageBuilder.decode("", ""), StringTable.MessageBuilder.decode("", "") + mimeType + StringTable.MessageBuilder.decode("", "") + ((CodecInfo) decoderInfos.get(0)).name);
                    }
                }

                // Wrapped read-only because the same list object is handed out of the cache on
                // every later call.
                value = Collections.unmodifiableList(decoderInfos);
                cache.put(key, value);
            }

            // Only the first match is returned, so the list's order sets the choice; an empty list
            // gives null.
            return value.isEmpty() ? null : (CodecInfo) value.get(0);
        }
    }

    /**
     * Checks codecs by index from 0 to count minus 1 and builds one CodecInfo per decoder whose
     * supported type equals mimeType, ignoring case. Any exception escaping the loop, including
     * one rethrown below, reaches the caller as WrappedException7.
     */
    public static List getDecoderInfos(CacheKey4 key, CodecList codecList) throws WrappedException7 {
        try {
            String mimeType = key.name;
            ArrayList codecInfos = new ArrayList();
            int numberOfCodecs = codecList.getCodecCount();
            // When the list reports secure support itself, the name-suffix test below is skipped,
            // and each decoder's secure status comes from isMatchingCodec on its capabilities.
            boolean secureDecodersExplicit = codecList.isSecurePlaybackSupported();

            codecLoop:
            for (int i = 0; i < numberOfCodecs; ++i) {
                MediaCodecInfo codecInfo = codecList.getCodecInfo(i);
                String codecName = codecInfo.getName();
                // Encoders never qualify. Without explicit secure support, decoders whose names
                // end in a fixed suffix are also left out.
                if (!codecInfo.isEncoder() && (secureDecodersExplicit || !codecName.endsWith(StringTable.MessageBuilder.decode("", "")))) {
                    // A match on this name, device, model and SDK-level exclusion list skips the
                    // whole codec without looking at its types.
                    if (MediaUtil.sdkInt < 21 && (StringTable.MessageBuilder.decode("", "").equals(codecName)
                                    || StringTable.MessageBuilder.decode("", "").equals(codecName)
                                    || StringTable.MessageBuilder.decode("", "").equals(codecName)
                                    || StringTable.MessageBuilder.decode("", "").equals(codecName)
                                    || StringTable.MessageBuilder.decode("", "").equals(codecName)
                                    || StringTable.MessageBuilder.decode("", "").equals(codecName))
                            || MediaUtil.sdkInt < 18 && StringTable.MessageBuilder.decode("", "").equals(codecName)
                            || MediaUtil.sdkInt < 18 && StringTable.MessageBuilder.decode("", "").equals(codecName)
                                    && StringTable.MessageBuilder.decode("", "").equals(MediaUtil.device)
                            || MediaUtil.sdkInt == 16 && StringTable.MessageBuilder.decode("", "").equals(codecName)
                                    && (StringTable.MessageBuilder.decode("", "").equals(MediaUtil.device)
                                    || StringTable.MessageBuilder.decode("", "").equals(MediaUtil.device)
                                    || StringTable.MessageBuilder.decode("", "").equals(MediaUtil.device)
                                    || StringTable.MessageBuilder.decode("", "").equals(MediaUtil.device)
                                    || StringTable.MessageBuilder.decode("", "").equals(MediaUtil.device)
                                    || MediaUtil.device.startsWith(StringTable.MessageBuilder.decode("", ""))
                                    || StringTable.MessageBuilder.decode("", "").equals(MediaUtil.device)
                                    || StringTable.MessageBuilder.decode("", "").equals(MediaUtil.device)
                                    || StringTable.MessageBuilder.decode("", "").equals(MediaUtil.device)
                                    || StringTable.MessageBuilder.decode("", "").equals(MediaUtil.device)
                                    || StringTable.MessageBuilder.decode("", "").equals(MediaUtil.device)
                                    || StringTable.MessageBuilder.decode("", "").equals(MediaUtil.device))
                            || MediaUtil.sdkInt == 16 && StringTable.MessageBuilder.decode("", "").equals(codecName)
                                    && (StringTable.MessageBuilder.decode("", "").equals(MediaUtil.device)
                                    || StringTable.MessageBuilder.decode("", "").equals(MediaUtil.device)
                                    || StringTable.MessageBuilder.decode("", "").equals(MediaUtil.device)
                                    || StringTable.MessageBuilder.decode("", "").equals(MediaUtil.device))
                            || MediaUtil.sdkInt <= 19 && StringTable.MessageBuilder.decode("", "").equals(codecName)
                                    && StringTable.MessageBuilder.decode("", "").equals(MediaUtil.model)
                                    && (MediaUtil.device.startsWith(StringTable.MessageBuilder.decode("", ""))
                                    || MediaUtil.device.startsWith(StringTable.MessageBuilder.decode("", ""))
                                    || MediaUtil.device.startsWith(StringTable.MessageBuilder.decode("", ""))
                                    || MediaUtil.device.startsWith(StringTable.MessageBuilder.decode("", ""))
                                    || MediaUtil.device.startsWith(StringTable.MessageBuilder.decode("", "")))
                            || MediaUtil.sdkInt <= 19 && MediaUtil.device.startsWith(StringTable.MessageBuilder.decode("", ""))
                                    && StringTable.MessageBuilder.decode("", "").equals(codecName)) {
                        continue;
                    }

                    String[] types = codecInfo.getSupportedTypes();
                    int typeCount = types.length;
                    int typeIndex = 0;

                    // Scans the codec's supported types; when they run out, control goes on to the
                    // next codec.
                    while (true) {
                        if (typeIndex >= typeCount) {
                            continue codecLoop;
                        }

                        String type = types[typeIndex];
                        if (type.equalsIgnoreCase(mimeType)) {
                            try {
                                MediaCodecInfo.CodecCapabilities capabilities = codecInfo.getCapabilitiesForType(type);
                                // Whether the codec list judges these capabilities to match the
                                // MIME type, used below as the codec's secure status.
                                boolean adaptive = codecList.isMatchingCodec(mimeType, capabilities);
                                // Set only on SDK 22 or lower, for two manufacturers and two codec
                                // names; it becomes the fourth CodecInfo argument.
                                boolean tunneling = MediaUtil.sdkInt <= 22 && (MediaUtil.manufacturer.equals(StringTable.MessageBuilder.decode("", "")) || MediaUtil.manufacturer.equals(StringTable.MessageBuilder.decode("", ""))) && (StringTable.MessageBuilder.decode("", "").equals(codecName) || StringTable.MessageBuilder.decode("", "").equals(codecName));
                                // A plain entry is added when the list reports secure support and
                                // the codec's status equals the requested flag (for example, a
                                // secure request with adaptive true is added, with adaptive false
                                // it is skipped), or when support is not explicit and a non-secure
                                // decoder was asked for.
                                if (secureDecodersExplicit && key.enabled == adaptive || !secureDecodersExplicit && !key.enabled) {
                                    codecInfos.add(new CodecInfo(codecName, mimeType, capabilities, tunneling, false));
                                } else if (!secureDecodersExplicit && adaptive) {
                                    codecInfos.add(new CodecInfo(codecName + StringTable.MessageBuilder.decode("", ""), mimeType, capabilities, tunneling, true));
                                    return codecInfos;
                                }
                            } catch (Exception e) {
                                // On SDK 23 or lower, once at least one decoder has been found, a
                                // codec whose capabilities fail is logged and skipped. Otherwise
                                // the failure is logged with the type and rethrown, and then
                                // wrapped below.
                                if (MediaUtil.sdkInt <= 23 && !codecInfos.isEmpty()) {
                                    Log.e(StringTable.MessageBuilder.decode("", ""), StringTable.MessageBuilder.decode("", "") + codecName + StringTable.MessageBuilder.decode("", ""));
                                } else {
                                    Log.e(StringTable.MessageBuilder.decode("", ""), StringTable.MessageBuilder.decode("", "") + codecName + StringTable.MessageBuilder.decode("", "") + type + StringTable.MessageBuilder.decode("", ""));
                                    throw e;
                                }
                            }
                        }

                        ++typeIndex;
                    }
                }
            }

            return codecInfos;
        } catch (Exception e) {
            throw new WrappedException7(e);
        }
    }

    /**
     * The profile and level (MediaCodecInfo.CodecProfileLevel values) that a format's RFC 6381 codecs string names:
     * AVC ("avc1.PPCCLL", profile and level read through avcProfiles and levelFlags) and AAC ("mp4a.40.N", N the
     * audio object type, level 0); null for other codecs or a string that does not parse.
     */
    public static Pair parseProfile(MediaFormat2 format) {
        // A format without a codecs string has no profile to parse.
        if (format.codecs == null) {
            return null;
        }
        // Splits on literal dots; split always yields at least one element, so reading parts[0] is
        // safe.
        String[] parts = format.codecs.trim().split("\\.");
        try {
            // For example, "avc1.64001F": the digits "64" give 100, which maps to 8; the digits
            // "1F" give 31, which maps to 512; the result is (8, 512). The middle two digits are
            // ignored.
            if ((parts[0].equals("avc1") || parts[0].equals("avc3")) && parts.length >= 2 && parts[1].length() == 6) {
                int profile = avcProfiles.get(Integer.parseInt(parts[1].substring(0, 2), 16), -1);
                int level = levelFlags.get(Integer.parseInt(parts[1].substring(4), 16), -1);
                // A profile or level missing from the tables gives null instead of a partial pair.
                return profile == -1 || level == -1 ? null : new Pair(profile, level);
            }
            // For example, "mp4a.40.2": "40" read as hex equals 0x40, and "2" is read as a decimal
            // number, giving (2, 0). Any other second part gives null.
            if (parts[0].equals("mp4a") && parts.length == 3 && Integer.parseInt(parts[1], 16) == 0x40) {
                return new Pair(Integer.parseInt(parts[2]), 0);
            }
        } catch (NumberFormatException e) {
            return null;
        }
        return null;
    }

    /** The MIME type of the codec a Dolby Vision format's stream is carried in (its AVC or HEVC base), else null. */
    public static String getCodecString(MediaFormat2 format) {
        if (!MediaFormat.MIMETYPE_VIDEO_DOLBY_VISION.equals(format.sampleMimeType) || format.codecs == null) {
            return null;
        }
        String codec = format.codecs.trim();
        // Only the codecs prefix decides the base type; a Dolby Vision format with any other
        // prefix gives null.
        if (codec.startsWith("dvav") || codec.startsWith("dva1")) {
            return MediaFormat.MIMETYPE_VIDEO_AVC;
        }
        if (codec.startsWith("dvhe") || codec.startsWith("dvh1")) {
            return MediaFormat.MIMETYPE_VIDEO_HEVC;
        }
        return null;
    }

    /** The largest frame (width times height) that the AVC decoder's highest level allows, worked out once. */
    public static int getMaxFrameSize() throws WrappedException7 {
        // Computed on the first call only; this check is not under the class lock.
        if (cachedValue == -1) {
            int maxFrameSize = 0;
            // Uses the non-secure AVC lookup, so its cached entry is shared with getDecoderInfo.
            CodecInfo info = getDecoderInfo(MediaFormat.MIMETYPE_VIDEO_AVC, false);
            if (info != null && info.capabilities != null) {
                for (MediaCodecInfo.CodecProfileLevel profileLevel : info.capabilities.profileLevels) {
                    // Levels unknown to avcMaxFrameSize give -1, which never beats the running
                    // maximum that starts at 0.
                    maxFrameSize = Math.max(maxFrameSize, avcMaxFrameSize(profileLevel.level));
                }
            }
            // With no decoder or no capabilities, 0 is stored, which also ends the -1 sentinel.
            cachedValue = maxFrameSize;
        }
        return cachedValue;
    }

    /** H.264 Table A-1: a level's largest frame in 16x16 macroblocks, as pixels. */
    public static int avcMaxFrameSize(int level) {
        switch (level) {
            case MediaCodecInfo.CodecProfileLevel.AVCLevel1:
            case MediaCodecInfo.CodecProfileLevel.AVCLevel1b:
                // Each result is a macroblock count times 256 pixels; for example, level 3.1 gives
                // 3600 × 256 = 921600, which is 1280 × 720.
                return 99 * 256;
            case MediaCodecInfo.CodecProfileLevel.AVCLevel11:
            case MediaCodecInfo.CodecProfileLevel.AVCLevel12:
            case MediaCodecInfo.CodecProfileLevel.AVCLevel13:
            case MediaCodecInfo.CodecProfileLevel.AVCLevel2:
                return 396 * 256;
            case MediaCodecInfo.CodecProfileLevel.AVCLevel21:
                return 792 * 256;
            case MediaCodecInfo.CodecProfileLevel.AVCLevel22:
            case MediaCodecInfo.CodecProfileLevel.AVCLevel3:
                return 1620 * 256;
            case MediaCodecInfo.CodecProfileLevel.AVCLevel31:
                return 3600 * 256;
            case MediaCodecInfo.CodecProfileLevel.AVCLevel32:
                return 5120 * 256;
            case MediaCodecInfo.CodecProfileLevel.AVCLevel4:
            case MediaCodecInfo.CodecProfileLevel.AVCLevel41:
                return 8192 * 256;
            case MediaCodecInfo.CodecProfileLevel.AVCLevel42:
                return 8704 * 256;
            case MediaCodecInfo.CodecProfileLevel.AVCLevel5:
                return 22080 * 256;
            case MediaCodecInfo.CodecProfileLevel.AVCLevel51:
            case MediaCodecInfo.CodecProfileLevel.AVCLevel52:
                return 36864 * 256;
            default:
                // Any level not listed gives -1, which callers taking a maximum ignore.
                return -1;
        }
    }

    static {
        StringTable.MessageBuilder.decode("", "");
        StringTable.MessageBuilder.decode("", "");
        // Compiled once here for the life of the class.
        pattern = Pattern.compile(StringTable.MessageBuilder.decode("", ""));
        cache = new HashMap();
        // Marks the frame-size result as not yet computed.
        cachedValue = -1;
        avcProfiles = new SparseIntArray();
        // Four profile bytes only; any other profile byte makes parseProfile return null.
        avcProfiles.put(66, 1);
        avcProfiles.put(77, 2);
        avcProfiles.put(88, 4);
        avcProfiles.put(100, 8);
        levelFlags = new SparseIntArray();
        // From key 11 onward each value doubles the one before; value 2 has no key here.
        levelFlags.put(10, 1);
        levelFlags.put(11, 4);
        levelFlags.put(12, 8);
        levelFlags.put(13, 16);
        levelFlags.put(20, 32);
        levelFlags.put(21, 64);
        levelFlags.put(22, 128);
        levelFlags.put(30, 256);
        levelFlags.put(31, 512);
        levelFlags.put(32, 1024);
        levelFlags.put(40, 2048);
        levelFlags.put(41, 4096);
        levelFlags.put(42, 8192);
        levelFlags.put(50, 16384);
        levelFlags.put(51, 32768);
        levelFlags.put(52, 65536);
        // Filled once here; each stored value is a distinct power of two.
        capabilityFlags = new HashMap();
        capabilityFlags.put(h_2.a(524288, capabilityFlags,
                h_2.a(131072, capabilityFlags,
                h_2.a(32768, capabilityFlags,
                h_2.a(8192, capabilityFlags,
                h_2.a(2048, capabilityFlags,
                h_2.a(512, capabilityFlags,
                h_2.a(128, capabilityFlags,
                h_2.a(32, capabilityFlags,
                h_2.a(8, capabilityFlags,
                h_2.a(2, capabilityFlags,
                h_2.a(16777216, capabilityFlags,
                h_2.a(4194304, capabilityFlags,
                h_2.a(1048576, capabilityFlags,
                h_2.a(262144, capabilityFlags,
                h_2.a(65536, capabilityFlags,
                h_2.a(16384, capabilityFlags,
                h_2.a(4096, capabilityFlags,
                h_2.a(1024, capabilityFlags,
                h_2.a(256, capabilityFlags,
                h_2.a(64, capabilityFlags,
                h_2.a(16, capabilityFlags,
                h_2.a(4, capabilityFlags,
                h_2.a(1, capabilityFlags, StringTable.MessageBuilder.decode("", ""), "", ""),
                "", ""), "", ""), "", ""), "", ""),
                "", ""), "", ""), "", ""), "", ""),
                "", ""), "", ""), "", ""), "", ""),
                "", ""), "", ""), "", ""), "", ""),
                "", ""), "", ""), "", ""), "", ""),
                "", ""), "", ""),
                2097152);
        // Two more single-bit values are stored under their own keys after the chained entries.
        capabilityFlags.put(StringTable.MessageBuilder.decode("", ""), 8388608);
        capabilityFlags.put(StringTable.MessageBuilder.decode("", ""), 33554432);
    }
}
