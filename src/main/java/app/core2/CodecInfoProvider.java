/*
 * Lists the device's codecs through MediaCodecList. The codec array is fetched the first time the
 * count or an index is asked for, and the same array is kept for every later call. Secure playback
 * is always reported as supported. A codec matches only when its capabilities advertise the
 * secure-playback feature.
 */
package app.core2;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

/** The device's codecs from API 21 on: all codecs when secure decoders are asked for, else the regular ones. */
public class CodecInfoProvider implements CodecList {
    public final int codecKind;
    public MediaCodecInfo[] mediaCodecInfos;

    public CodecInfoProvider(boolean includeSecure) {
        this.codecKind = includeSecure ? MediaCodecList.ALL_CODECS : MediaCodecList.REGULAR_CODECS;
    }

    @Override
    public final int getCodecCount() {
        ensureCodecInfos();
        return this.mediaCodecInfos.length;
    }

    @Override
    public final MediaCodecInfo getCodecInfo(int index) {
        ensureCodecInfos();
        // index must be below getCodecCount(); otherwise the array access throws.
        return this.mediaCodecInfos[index];
    }

    @Override
    public final boolean isSecurePlaybackSupported() {
        return true;
    }

    @Override
    public final boolean isMatchingCodec(String mimeType, MediaCodecInfo.CodecCapabilities codecCapabilities) {
        return codecCapabilities.isFeatureSupported(MediaCodecInfo.CodecCapabilities.FEATURE_SecurePlayback);
    }

    private void ensureCodecInfos() {
        // Both the count and the lookup call this method, so the platform list is built once and
        // then reused.
        if (this.mediaCodecInfos == null) {
            this.mediaCodecInfos = new MediaCodecList(this.codecKind).getCodecInfos();
        }
    }
}
