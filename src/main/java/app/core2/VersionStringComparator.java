/*
 * Shared stateless object serving many roles: release, start and handle do nothing, getItems
 * returns one new DefaultExtractor per call, lookup returns a new NullTrackOutput for any track,
 * and score ranks codec names. The three instances behave identically.
 */
package app.core2;

import java.util.regex.Pattern;

import javax.annotation.ParametersAreNonnullByDefault;

import ad.overlay.OverlayListener2;
import app.strings.StringTable;

@ParametersAreNonnullByDefault
public final class VersionStringComparator implements ItemProvider, Ordering2,
        RequestHandler4, Sorter, Accepter, Scorer {
    public static final VersionStringComparator INSTANCE = new VersionStringComparator();

    @Override
    public MediaExtractor[] getItems() {
        return new MediaExtractor[] {new DefaultExtractor()};
    }
    public static final Counter ZERO_COUNTER = new Counter(0);

    @Override
    public void release() {

    }

    @Override
    public void start() {
    }

    @Override
    public void handle(SeekMap seekMap) {
    }

    @Override
    public TrackOutput lookup(int i, int i2) {
        return new NullTrackOutput();
    }

    public static final VersionStringComparator SECOND_INSTANCE = new VersionStringComparator();

    @Override
    public int score(Object item) {
        CodecInfo decoderInfo = (CodecInfo) item;
        Pattern pattern = PatternHolder.PATTERN;
        String name = decoderInfo.name;
        boolean startsWith = name.startsWith(StringTable.decode("", ""));
        int result = 0;
        // A name with either prefix scores 1. Otherwise, below SDK 26, only an exact match with
        // the third string scores -1 and every other name 0; from SDK 26 on, every other name
        // scores 0.
        if (!startsWith && !name.startsWith(StringTable.decode("", ""))) {
            if (MediaUtil.sdkInt < 26) {
                if (!name.equals(StringTable.decode("", ""))) {
                    return 0;
                }
                result = -1;
            }
        } else {
            result = 1;
        }
        return result;
    }

   public static final VersionStringComparator THIRD_INSTANCE = new VersionStringComparator();

    @Override
    public void accept(Object x) {
        ((OverlayListener2) x).onBackPressed();
    }

}
