/*
 * Orders FormatInfo objects for track selection by chaining three comparisons through
 * CompareChain, where the first nonzero result decides.
 */
package app.core2;

import java.util.Comparator;
import java.util.Objects;

public final class FormatComparator implements Comparator {
    public static final FormatComparator INSTANCE = new FormatComparator();

    @Override
    public final int compare(Object o, Object o1) {
        ReversibleComparator comparator;
        FormatInfo formatInfo3 = (FormatInfo) o;
        FormatInfo formatInfo4 = (FormatInfo) o1;
        // When the first format both meets constraints and is supported, the secondary and primary
        // score keys use audioOrder as is; otherwise they use its reverse, flipping those keys.
        if (formatInfo3.meetsConstraints && formatInfo3.isSupported) {
            comparator = TrackSelector.audioOrder;
        } else {
            comparator = TrackSelector.audioOrder.reverse();
        }
        CompareResult compareResult = CompareChain.start;
        // primaryScore is the first key and is compared with textOrder.
        Integer score = formatInfo3.primaryScore;
        Integer score2 = formatInfo4.primaryScore;
        // Throws NullPointerException when the first format's parameters is null.
        Objects.requireNonNull(formatInfo3.parameters);
        return compareResult.compareWith(score, score2, TrackSelector.textOrder).compareWith(formatInfo3.secondaryScore, formatInfo4.secondaryScore, comparator).compareWith(formatInfo3.primaryScore, formatInfo4.primaryScore, comparator).getSign();
    }
}
