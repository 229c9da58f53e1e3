/*
 * Contract for listing the device's media codecs by index and asking whether a codec or format is
 * supported and whether decoding is hardware accelerated.
 */
package app.core2;

import android.media.MediaCodecInfo;

public interface CodecQuery {
    int getCodecCount();

    MediaCodecInfo getCodecInfo(int i);

    boolean isCodecSupported(String str, String str2, MediaCodecInfo.CodecCapabilities codecCapabilities);

    boolean isFormatSupported(String str, MediaCodecInfo.CodecCapabilities codecCapabilities);

    boolean isHardwareAccelerated();
}
