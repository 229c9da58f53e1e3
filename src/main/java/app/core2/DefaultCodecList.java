/*
 * Answers CodecList queries straight from the static MediaCodecList methods, with codecs addressed
 * by index. Secure playback is always reported as unsupported. A codec matches only when its name
 * equals one decoded string, whatever its capabilities.
 */
package app.core2;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

import app.strings.StringDecoder;

public final class DefaultCodecList implements CodecList {
    @Override
    public final int getCodecCount() {
        return MediaCodecList.getCodecCount();
    }

    @Override
    public final boolean isSecurePlaybackSupported() {
        return false;
    }

    @Override
    public final MediaCodecInfo getCodecInfo(int position) {
        // Valid positions run from 0 to getCodecCount() minus one, and the index is passed through
        // unchecked.
        return MediaCodecList.getCodecInfoAt(position);
    }

    @Override
    public final boolean isMatchingCodec(String codecName, MediaCodecInfo.CodecCapabilities codecCapabilities) {
        // equals is called on the decoded string, so a null codecName returns false instead of
        // throwing.
        return StringDecoder.decode("", "").equals(codecName);
    }
}
