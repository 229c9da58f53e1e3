package app.core2;

import android.media.MediaCodecInfo;

/** The device's media codecs as the decoder lookup walks them. */
public interface CodecList {
    int getCodecCount();

    MediaCodecInfo getCodecInfo(int index);

    boolean isSecurePlaybackSupported();

    boolean isMatchingCodec(String codecName, MediaCodecInfo.CodecCapabilities codecCapabilities);
}
