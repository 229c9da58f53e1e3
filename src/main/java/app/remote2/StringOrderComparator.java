/*
 * Orders strings by their index in AdSettings.ORDER. A string absent from the list gets -1 and so
 * sorts before all listed ones; for example, positions 0 and 2 compare as -2. Any argument that is
 * not a String fails the cast.
 */
package app.remote2;

import app.ads2.AdSettings;

import java.util.Comparator;
import java.util.List;

public final class StringOrderComparator implements Comparator {
    public static final StringOrderComparator instance = new StringOrderComparator();

    @Override
    public int compare(final Object o, final Object o2) {
        final String first = (String) o;
        final String second = (String) o2;
        final List<String> list = AdSettings.ORDER;
        return (list.indexOf(first) - list.indexOf(second));
    }
}
