package app.core2;

import java.util.regex.Pattern;

public final class ProfileScorer implements Scorer {
    public final Object target;

    public final void dispatchEvent() {
        ((ServiceComponent) target).listeners.dispatch(SharedDefaults.INSTANCE);
    }

    @Override
    public final int score(Object obj) {
        MediaFormat2 mediaFormat2 = (MediaFormat2) target;
        DecoderInfo mediaCodecInfo = (DecoderInfo) obj;
        Pattern pattern = PatternHolder.PATTERN;
        try {
            return mediaCodecInfo.isFormatSupported(mediaFormat2) ? 1 : 0;
        } catch (ParserException e) {
            return -1;
        }
    }

    public ProfileScorer(Object target) {
        this.target = target;
    }
}
