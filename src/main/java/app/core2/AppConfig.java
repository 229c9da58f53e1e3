package app.core2;

/**
 * MPEG audio frame headers: the sync check and the tables: the MIME type by layer (Layer I first) and the MPEG-1 sample rates; the bit rates
 * in bit/s by bit-rate index 1..14, each table under the name Mp3Header reads it by.
 */
public final class AppConfig {
    public static final String[] LAYER_NAMES = {"audio/mpeg-L1", "audio/mpeg-L2", "audio/mpeg"};
    public static final int[] SAMPLE_RATES = {44100, 48000, 32000};
    /** MPEG-1 Layer I. */
    public static final int[] BITRATES_MPEG1_L1 = {
            32000, 64000, 96000, 128000, 160000, 192000, 224000, 256000, 288000, 320000, 352000, 384000, 416000, 448000};
    /** MPEG-2 and 2.5 Layer I. */
    public static final int[] BITRATES_MPEG2_L1 = {
            32000, 48000, 56000, 64000, 80000, 96000, 112000, 128000, 144000, 160000, 176000, 192000, 224000, 256000};
    /** MPEG-1 Layer III (Mp3Header reads it for layer bits 1). */
    public static final int[] BITRATES_MPEG1_L2 = {
            32000, 40000, 48000, 56000, 64000, 80000, 96000, 112000, 128000, 160000, 192000, 224000, 256000, 320000};
    /** MPEG-1 Layer II (Mp3Header reads it for layer bits 2). */
    public static final int[] BITRATES_MPEG1_L3 = {
            32000, 48000, 56000, 64000, 80000, 96000, 112000, 128000, 160000, 192000, 224000, 256000, 320000, 384000};
    /** MPEG-2 and 2.5 Layers II and III. */
    public static final int[] BITRATES_MPEG2_L2 = {
            8000, 16000, 24000, 32000, 40000, 48000, 56000, 64000, 80000, 96000, 112000, 128000, 144000, 160000};

    /** Whether the header starts with the 11 frame-sync bits. */
    public static boolean isValidSync(int header) {
        return (header & 0xFFE00000) == 0xFFE00000;
    }

    private AppConfig() {
    }
}
