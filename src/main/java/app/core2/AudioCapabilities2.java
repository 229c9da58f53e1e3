/*
 * Works out which encoding and channel configuration to use for an audio format, given a fixed set
 * of supported encoding codes. getEncodingAndChannels maps the format's MIME type (and, for one
 * type, its codecs string) to an encoding code. It rejects codes missing from
 * ENCODING_CHANNEL_COUNTS or not in supportedEncodings, with a fallback for two of them. It then
 * takes the channel count from the format or derives it, and returns the pair, or null when any
 * step fails. The sorted supportedEncodings array is the only instance state, and equals, hashCode
 * and supportsEncoding all rely on it.
 */
package app.core2;

import android.util.Pair;

import app.strings.MessageBuilder;
import app.text.StringBuilderHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

public final class AudioCapabilities2 {
    /**
     * Shared instance that supports only encoding code 2.
     */
    public static final AudioCapabilities2 DEFAULT = new AudioCapabilities2(new int[]{2});
    /**
     * Maps each encoding code this class can return to a default channel count: 5, 17, 7 and 18
     * map to 6, while 6, 8 and 14 map to 8. It is also used as a membership test, so any code not
     * listed makes getEncodingAndChannels return null.
     */
    public static final EmptyMaps ENCODING_CHANNEL_COUNTS;
    public final int[] supportedEncodings;

    static {
        new AudioCapabilities2(new int[]{2, 5, 6});
        MapBuilder mapBuilder = new MapBuilder();
        Integer five = 5;
        Integer six = 6;
        mapBuilder.put(five, six);
        mapBuilder.put(17, six);
        mapBuilder.put(7, six);
        mapBuilder.put(18, six);
        Integer eight = 8;
        mapBuilder.put(six, eight);
        mapBuilder.put(eight, eight);
        mapBuilder.put(14, eight);
        ENCODING_CHANNEL_COUNTS = (EmptyMaps) mapBuilder.build();
    }

    public AudioCapabilities2(int[] encodings) {
        // The array is copied before sorting so the caller's array is left unchanged. The sort is
        // required because supportsEncoding uses a binary search.
        this.supportedEncodings = Arrays.copyOf(encodings, encodings.length);
        Arrays.sort(this.supportedEncodings);
    }

    public final Pair getEncodingAndChannels(MediaFormat2 format) {
        String mimeType = format.sampleMimeType;
        Objects.requireNonNull(mimeType);
        String codecs = format.codecs;
        ArrayList lookupList = CodecTypeLookup.emptyList;
        int fallbackChannelCount = 2;
        int adjustedChannelCount = 6;
        int mimeIndex;
        // Switching on the string hash gives a fast first match, and the equals check then rules
        // out different strings that share the same hash. An unmatched type gets index -1, which
        // leads to encoding 0.
        switch (mimeType.hashCode()) {
            case -2123537834:
                mimeIndex = mimeType.equals(MessageBuilder.decode("", "")) ? 4 : -1;
                break;
            case -1095064472:
                mimeIndex = mimeType.equals(MessageBuilder.decode("", "")) ? 6 : -1;
                break;
            case -53558318:
                mimeIndex = mimeType.equals(MessageBuilder.decode("", "")) ? 1 : -1;
                break;
            case 187078296:
                mimeIndex = mimeType.equals(MessageBuilder.decode("", "")) ? 2 : -1;
                break;
            case 187078297:
                mimeIndex = mimeType.equals(MessageBuilder.decode("", "")) ? 5 : -1;
                break;
            case 1504578661:
                mimeIndex = mimeType.equals(MessageBuilder.decode("", "")) ? 3 : -1;
                break;
            case 1504831518:
                mimeIndex = mimeType.equals(MessageBuilder.decode("", "")) ? 0 : -1;
                break;
            case 1505942594:
                mimeIndex = mimeType.equals(MessageBuilder.decode("", "")) ? 7 : -1;
                break;
            case 1556697186:
                mimeIndex = mimeType.equals(MessageBuilder.decode("", "")) ? 8 : -1;
                break;
            default:
                mimeIndex = -1;
                break;
        }
        int encoding;
        switch (mimeIndex) {
            case 0:
                encoding = 9;
                break;
            case 1: {
                // Only this MIME type reads the codecs string. A missing string or a failed lookup
                // yields encoding 0, which is then rejected at the map check below.
                if (codecs == null) {
                    encoding = 0;
                    break;
                }
                TypeCodeMapper typeCodeMapper = CodecTypeLookup.lookup(codecs);
                if (typeCodeMapper == null) {
                    encoding = 0;
                    break;
                }
                encoding = typeCodeMapper.getCodecValue();
                break;
            }
            case 2:
                encoding = 5;
                break;
            case 3:
                encoding = 6;
                break;
            case 4:
                encoding = 18;
                break;
            case 5:
                encoding = 17;
                break;
            case 6:
                encoding = 7;
                break;
            case 7:
                encoding = 8;
                break;
            case 8:
                encoding = 14;
                break;
            default:
                encoding = 0;
                break;
        }
        EmptyMaps channelCounts = AudioCapabilities2.ENCODING_CHANNEL_COUNTS;
        if (!channelCounts.containsKey(encoding)) {
            return null;
        }
        // Fall back to the base encoding when the extended one is not supported
        if (encoding == 18 && !supportsEncoding(18)) {
            // Example: a format that resolves to 18 on an instance supporting 6 but not 18
            // continues as 6. If 6 is unsupported too, the next check returns null.
            encoding = 6;
        } else if (encoding == 8 && !supportsEncoding(8)) {
            encoding = 7;
        }
        if (!supportsEncoding(encoding)) {
            return null;
        }
        int channelCount = format.channelCount;
        // A known channel count is used as given, except for encoding 18, which always takes the
        // derived count. Counts above 8 are rejected.
        if (channelCount != -1 && encoding != 18) {
            if (channelCount > 8) {
                return null;
            }
        } else {
            int sampleRate = format.sampleRate;
            // An unknown sample rate is treated as 48000 when querying the maximum channel count.
            if (sampleRate == -1) {
                sampleRate = 48000;
            }
            if (MediaUtil.sdkInt >= 29) {
                channelCount = AudioCapabilities.findMaxChannels(encoding, sampleRate);
            } else {
                // Below sdkInt 29, the count comes from ENCODING_CHANNEL_COUNTS. For example,
                // encoding 6 with an unknown count gets 8.
                Integer defaultCount = (Integer) channelCounts.getOrDefault(encoding, 0);
                Objects.requireNonNull(defaultCount);
                channelCount = defaultCount;
            }
        }
        int sdkInt = MediaUtil.sdkInt;
        // At sdkInt 28 or lower, 7 channels become 8, and 3, 4 or 5 become the preset 6. Any other
        // count is kept as it is.
        if (sdkInt <= 28) {
            if (channelCount == 7) {
                adjustedChannelCount = 8;
            } else if (channelCount != 3 && channelCount != 4 && channelCount != 5) {
                adjustedChannelCount = channelCount;
            }
        } else {
            adjustedChannelCount = channelCount;
        }
        // A mono count is replaced by 2 only when sdkInt is 26 or lower and deviceName equals the
        // decoded string. A result of 0 from toChannelCount means no usable configuration, so null
        // is returned.
        int channelConfig = MediaUtil.toChannelCount(sdkInt > 26 || !MessageBuilder.decode("", "").equals(MediaUtil.deviceName) || adjustedChannelCount != 1 ? adjustedChannelCount : fallbackChannelCount);
        if (channelConfig == 0) {
            return null;
        }
        return Pair.create(encoding, channelConfig);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AudioCapabilities2)) {
            return false;
        }
        if (Arrays.equals(this.supportedEncodings, ((AudioCapabilities2) obj).supportedEncodings)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines the array hash with a fixed constant, so instances that are equal under equals
        // get equal hashes.
        return Arrays.hashCode(this.supportedEncodings) * 31 + 8;
    }

    public final boolean supportsEncoding(int encoding) {
        return Arrays.binarySearch(this.supportedEncodings, encoding) >= 0;
    }

    @Override
    public final String toString() {
        String encodings = Arrays.toString(this.supportedEncodings);
        return StringBuilderHelper.build("", "", new StringBuilder(), encodings, "", "");
    }
}
