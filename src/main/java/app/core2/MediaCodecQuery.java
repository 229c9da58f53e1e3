/*
 * Gives access to the device's codec list through the CodecQuery interface. The list is fetched
 * from MediaCodecList on the first count or info call and cached in codecInfos after that.
 */
package app.core2;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

public final class MediaCodecQuery implements CodecQuery {
    public MediaCodecInfo[] codecInfos;
    public final int listKind;

    public MediaCodecQuery(boolean includeSecure, boolean includeTunneling) {
        // 1 and 0 are MediaCodecList.ALL_CODECS and REGULAR_CODECS. Either flag being true selects
        // the full list.
        this.listKind = (includeSecure || includeTunneling) ? 1 : 0;
    }

    @Override
    public final int getCodecCount() {
        if (this.codecInfos == null) {
            this.codecInfos = new MediaCodecList(this.listKind).getCodecInfos();
        }
        return this.codecInfos.length;
    }

    @Override
    public final MediaCodecInfo getCodecInfo(int index) {
        if (this.codecInfos == null) {
            this.codecInfos = new MediaCodecList(this.listKind).getCodecInfos();
        }
        // An index outside 0 to getCodecCount() - 1 throws ArrayIndexOutOfBoundsException.
        return this.codecInfos[index];
    }

    @Override
    public final boolean isHardwareAccelerated() {
        return true;
    }

    @Override
    public final boolean isFormatSupported(String feature, MediaCodecInfo.CodecCapabilities codecCapabilities) {
        // Returns whether the capabilities mark the feature as required.
        return codecCapabilities.isFeatureRequired(feature);
    }

    @Override
    public final boolean isCodecSupported(String feature, String mimeType, MediaCodecInfo.CodecCapabilities codecCapabilities) {
        // mimeType is not used; only the feature is checked.
        return codecCapabilities.isFeatureSupported(feature);
    }
}
