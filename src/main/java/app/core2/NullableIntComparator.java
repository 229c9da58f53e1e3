/*
 * Comparator for Integer values in which -1 marks an unset value.
 */
package app.core2;

import java.util.Comparator;

public final class NullableIntComparator implements Comparator {

    public static final NullableIntComparator INSTANCE = new NullableIntComparator();

    @Override
    public int compare(Object obj, Object obj2) {
        boolean isUnset = ((Integer) obj) == -1;
        boolean isUnset2 = ((Integer) obj2) == -1;
        ReversibleComparator reversibleComparator = TrackSelector.audioOrder;
        int isUnset22 = -1;
        // Two unset values are equal and an unset value sorts before a set one; otherwise the
        // result is the difference. For example, 5 vs 3 gives 2, -1 vs 3 gives -1, and 3 vs -1
        // gives 1.
        if(isUnset){if(isUnset2)return 0;}else{if(isUnset2)return 1;isUnset22=  ((Integer) obj).intValue() - ((Integer) obj2).intValue();}
        return isUnset22;
    }
}
