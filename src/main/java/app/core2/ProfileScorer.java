/*
 * Holds one target that its two methods cast to different types, so an instance serves either
 * scoring or event dispatch, and the other method throws ClassCastException.
 */
package app.core2;

import java.util.regex.Pattern;

public final class ProfileScorer implements Scorer {
    public final Object target;

    public final void dispatchEvent() {
        ((ServiceComponent) target).sample.dispatchEvent(SharedDefaults.INSTANCE);
    }

    @Override
    public final int score(Object obj) {
        MediaFormat2 mediaFormat2 = (MediaFormat2) target;
        ActivityEvent mediaCodecInfo = (ActivityEvent) obj;
        Pattern pattern = PatternHolder.PATTERN;
        try {
            // Scores 1 for a supported format, 0 for an unsupported one and -1 when the check
            // throws WrappedException7, so failures rank below plain mismatches.
            return mediaCodecInfo.isFormatSupported(mediaFormat2) ? 1 : 0;
        } catch (WrappedException7 e) {
            return -1;
        }
    }

    public ProfileScorer(Object target) {
        this.target = target;
    }
}
