/*
 * Orders lists of FormatInfo first by their largest element under SignComparator, then by list
 * size, then by their largest element under FormatComparator. Each step only breaks ties left by
 * the one before.
 */
package app.core2;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class ListComparator implements Comparator {
    public static final ListComparator INSTANCE = new ListComparator();

    @Override
    public final int compare(Object obj, Object obj2) {
        // An empty list makes Collections.max throw NoSuchElementException.
        List list3 = (List) obj;
        List list4 = (List) obj2;
        SignComparator signComparator = SignComparator.INSTANCE;
        return CompareResult.ofSign(signComparator.compare((FormatInfo) Collections.max(list3, signComparator), (FormatInfo) Collections.max(list4, signComparator))).compareInts(list3.size(), list4.size()).compareWith((FormatInfo) Collections.max(list3, FormatComparator.INSTANCE), (FormatInfo) Collections.max(list4, FormatComparator.INSTANCE), FormatComparator.INSTANCE).getSign();
    }
}
