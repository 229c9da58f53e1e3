/*
 * Decodes a 32-bit MPEG audio frame header into its fields. It returns false when the sync,
 * version, layer, bitrate index or rate index is invalid, and in that case it changes no field.
 * Values are looked up in the AppConfig tables using the header's bit fields.
 */
package app.core2;

public final class Mp3Header {
    public int bitrate;
    public int channelCount;
    public int frameSize;
    public String layerName;
    public int samplesPerFrame;
    public int sampleRate;
    public int version;

    public final boolean parseHeader(int header) {
        int samples;
        int padOffset;
        int coefficient;
        if (!AppConfig.isValidSync(header)) {
            return false;
        }
        int versionBits = (header >>> 19) & 3;
        if (versionBits == 1) {
            return false;
        }
        int layerBits = (header >>> 17) & 3;
        if (layerBits == 0) {
            return false;
        }
        // Indexes 0 and 15 are rejected, so the table lookups below use bitrateIndex - 1 in the
        // range 0..13.
        int bitrateIndex = (header >>> 12) & 15;
        if (bitrateIndex == 0 || bitrateIndex == 15) {
            return false;
        }
        int rateIndex = (header >>> 10) & 3;
        if (rateIndex == 3) {
            return false;
        }
        this.version = versionBits;
        // layerBits 3, 2 and 1 map to LAYER_NAMES[0], [1] and [2].
        this.layerName = AppConfig.LAYER_NAMES[3 - layerBits];
        int rate = AppConfig.SAMPLE_RATES[rateIndex];
        this.bitrate = rate;
        // The field named bitrate takes the SAMPLE_RATES entry, halved for versionBits 2 and
        // quartered for 0; an entry of 1000 with versionBits 2 gives 500.
        if (versionBits == 2) {
            this.bitrate = rate / 2;
        } else if (versionBits == 0) {
            this.bitrate = rate / 4;
        }
        int padding = (header >>> 9) & 1;
        // layerBits 3 gives 384 samples and 2 gives 1152, while 1 gives 1152 for versionBits 3 and
        // 576 otherwise.
        if (layerBits == 1) {
            samples = versionBits == 3 ? 1152 : 576;
        } else if (layerBits == 2) {
            samples = 1152;
        } else {
            samples = 384;
        }
        this.samplesPerFrame = samples;
        if (layerBits == 3) {
            int[] mpeg1Table = AppConfig.BITRATES_MPEG1_L1;
            int[] table = AppConfig.BITRATES_MPEG2_L1;
            int index = bitrateIndex - 1;
            if (versionBits == 3) {
                table = mpeg1Table;
            }
            int value = table[index];
            this.sampleRate = value;
            // Integer arithmetic: value 100, bitrate 50 and padding 1 give (100 * 12 / 50 + 1) * 4
            // = 100.
            this.frameSize = ((((value * 12) / this.bitrate) + padding) * 4) + 0;
        } else {
            if (versionBits == 3) {
                int[] otherTable = AppConfig.BITRATES_MPEG1_L2;
                int[] table = AppConfig.BITRATES_MPEG1_L3;
                int index = bitrateIndex - 1;
                if (layerBits != 2) {
                    table = otherTable;
                }
                int value = table[index];
                this.sampleRate = value;
                this.frameSize = com.applovin.exoplayer2.b.m0_2.a(value, 144, this.bitrate, padding) + 0;
            } else {
                int[] table = AppConfig.BITRATES_MPEG2_L2;
                int index = bitrateIndex - 1;
                int value = table[index];
                this.sampleRate = value;
                if (layerBits != 1) {
                    coefficient = 144;
                    padOffset = 0;
                } else {
                    padOffset = 0;
                    coefficient = 72;
                }
                this.frameSize = com.applovin.exoplayer2.b.m0_2.a(coefficient, value, this.bitrate, padding) + padOffset;
            }
        }
        // Bits 6-7 equal to 3 mean one channel; every other value counts as two.
        this.channelCount = ((header >> 6) & 3) == 3 ? 1 : 2;
        return true;
    }
}
