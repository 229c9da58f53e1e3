/*
 * Orders lists by comparing their first elements as TrackCandidates. An empty list throws an
 * IndexOutOfBoundsException from get(0).
 */
package app.core2;

import java.util.Comparator;
import java.util.List;

public final class ListFirstComparator implements Comparator {
    public static final ListFirstComparator INSTANCE = new ListFirstComparator();

    public final int compare(Object first, Object second) {
        List firstList = (List)first;
        List secondList = (List)second;

        return ((TrackCandidate)firstList.get(0)).compareCandidates((TrackCandidate)secondList.get(0));
    }
}
