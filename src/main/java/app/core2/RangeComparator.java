/*
 * Orders BoundsRect objects by top edge ascending, then left edge ascending, then by area.
 */
package app.core2;

import java.util.Comparator;

public final class RangeComparator implements Comparator {
    @Override
    public final int compare(Object f, Object other) {
        BoundsRect boundsRect = (BoundsRect) f;
        BoundsRect boundsRect2 = (BoundsRect) other;
        float str = boundsRect.top;
        float str2 = boundsRect2.top;
        int i = 0;
        if (str < str2) {
            return -1;
        }
        if (str > str2) {
            return 1;
        }
        float str3 = boundsRect.left;
        float str4 = boundsRect2.left;
        if (str3 < str4) {
            return -1;
        }
        if (str3 > str4) {
            return 1;
        }
        // Larger areas sort first.
        float f2 = (boundsRect.bottom - str) * (boundsRect.right - str3);
        float f3 = (boundsRect2.bottom - str2) * (boundsRect2.right - str4);
        if (f2 > f3) {
            return -1;
        }
        if (f2 < f3) {
            i = 1;
        }
        return i;
    }
}
