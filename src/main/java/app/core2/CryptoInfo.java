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
    /** Sets the platform info's block pattern (API 24 on); null before. */
    public final CryptoInfoHolder patternHolder = MediaUtil.SDK_VERSION >= 24 ? new CryptoInfoHolder(frameworkInfo) : null;
}
