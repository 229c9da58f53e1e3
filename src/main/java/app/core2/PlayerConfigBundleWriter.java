/*
 * Writes a player session's settings into the Bundle given to write: session id, mute and autoplay
 * flags, buffer size, frame size, volume and looping. The constructor stores its values unchanged.
 * write checks the bitrate flag on every call.
 */
package app.core2;

import android.os.Bundle;

import app.remote2.AdSdk;
import app.strings.MessageBuilder;

public final class PlayerConfigBundleWriter implements ValueWriter {
    public final int bitrate;
    public final int bufferSize;
    public final boolean isAutoPlay;
    public final boolean isLooping;
    public final boolean isMuted;
    public final int height;
    public final int maxBitrate;
    public final int sessionId;
    public final int width;
    public final float volume;

    public PlayerConfigBundleWriter(int sessionId, boolean isMuted, boolean isAutoPlay, int bufferSize, int bitrate, int maxBitrate, int width, int height, float volume, boolean isLooping) {
        this.sessionId = sessionId;
        this.isMuted = isMuted;
        this.isAutoPlay = isAutoPlay;
        this.bufferSize = bufferSize;
        this.bitrate = bitrate;
        this.maxBitrate = maxBitrate;
        this.width = width;
        this.height = height;
        this.volume = volume;
        this.isLooping = isLooping;
    }

    @Override
    public final void write(Object obj) {
        // The caller must pass a Bundle, or the cast fails.
        Bundle bundle = (Bundle) obj;
        bundle.putInt(MessageBuilder.decode("", ""), this.sessionId);
        bundle.putBoolean(MessageBuilder.decode("", ""), this.isMuted);
        bundle.putBoolean(MessageBuilder.decode("", ""), this.isAutoPlay);
        bundle.putInt(MessageBuilder.decode("", ""), this.bufferSize);
        // Bitrate and maximum bitrate are added only while the remote flag is on; every other
        // entry is always written.
        if (((Boolean) AdSdk.instance.flags.get(ConstantTable.BITRATE_SIGNALS_ENABLED)).booleanValue()) {
            bundle.putInt(MessageBuilder.decode("", ""), this.bitrate);
            bundle.putInt(MessageBuilder.decode("", ""), this.maxBitrate);
        }
        bundle.putInt(MessageBuilder.decode("", ""), this.width);
        bundle.putInt(MessageBuilder.decode("", ""), this.height);
        bundle.putFloat(MessageBuilder.decode("", ""), this.volume);
        bundle.putBoolean(MessageBuilder.decode("", ""), this.isLooping);
    }
}
