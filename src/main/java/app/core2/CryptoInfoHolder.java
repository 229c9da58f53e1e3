/*
 * Wraps a MediaCodec.CryptoInfo with one Pattern object that is created once and reused, so each
 * change of the encrypted/clear block pattern reuses that object instead of allocating a new one.
 * @TargetApi(24) marks the class for API level 24 and up, where MediaCodec.CryptoInfo.Pattern is
 * available.
 */
package app.core2;

import android.annotation.TargetApi;
import android.media.MediaCodec;

@TargetApi(24)
public final class CryptoInfoHolder {
    public final MediaCodec.CryptoInfo cryptoInfo;
    public final MediaCodec.CryptoInfo.Pattern pattern;

    public static void apply(CryptoInfoHolder cryptoInfoHolder, int encryptedBlocks, int clearBlocks) {
        // The shared Pattern is updated first and then handed back to setPattern. Every call
        // changes the same Pattern object, never a new one.
        cryptoInfoHolder.pattern.set(encryptedBlocks, clearBlocks);
        cryptoInfoHolder.cryptoInfo.setPattern(cryptoInfoHolder.pattern);
    }

    public static void applyClearPattern(CryptoInfoHolder cryptoInfoHolder) {
        // Sets both block counts to zero on the same reused Pattern and applies it again.
        cryptoInfoHolder.pattern.set(0, 0);
        cryptoInfoHolder.cryptoInfo.setPattern(cryptoInfoHolder.pattern);
    }

    public CryptoInfoHolder(MediaCodec.CryptoInfo cryptoInfo) {
        this.cryptoInfo = cryptoInfo;
        this.pattern = new MediaCodec.CryptoInfo.Pattern(0, 0);
    }
}
