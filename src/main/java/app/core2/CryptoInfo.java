package app.core2;

import android.media.MediaCodec;

/**
 * How a sample is encrypted: key, IV, mode, the clear and encrypted byte counts of each subsample and the
 * pattern's encrypted and clear blocks, mirrored into the platform's CryptoInfo that the codec takes.
 */
public class CryptoInfo {
    public byte[] iv;
    public byte[] key;
    public int mode;
    public int subSampleCount;
    public int[] clearDataSizes;
    public int[] encryptedDataSizes;
    public int encryptedBlocks;
    public int clearBlocks;
    public final MediaCodec.CryptoInfo frameworkInfo = new MediaCodec.CryptoInfo();
}
