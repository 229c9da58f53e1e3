package app.core2;

import android.media.MediaCodecInfo;
import android.util.Log;

/** One decoder the platform offers for a MIME type: its name, capabilities and the quirks found for it. */
public final class CodecInfo {
    public final String name;
    public final String mimeType;
    public final MediaCodecInfo.CodecCapabilities capabilities;
    public final boolean forceDisableAdaptive;
    public final boolean secure;

    public CodecInfo(String name, String mimeType, MediaCodecInfo.CodecCapabilities capabilities,
            boolean forceDisableAdaptive, boolean secure) {
        this.name = name;
        this.mimeType = mimeType;
        this.capabilities = capabilities;
        this.forceDisableAdaptive = forceDisableAdaptive;
        this.secure = secure;
    }

    /** Logs why this decoder can't play a format. */
    public void logUnsupported(String reason) {
        Log.d("CodecInfo", "NoSupport [" + reason + "] [" + name + ", " + mimeType + "]");
    }
}
