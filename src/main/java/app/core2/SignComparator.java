package app.core2;

import java.util.Comparator;

/** Orders formats by what isn't quality: one the renderer supports first, then one within the selection's constraints. */
public final class SignComparator implements Comparator {
    public static final SignComparator INSTANCE = new SignComparator();

    @Override
    public final int compare(Object o, Object o1) {
        FormatInfo formatInfo = (FormatInfo) o;
        FormatInfo formatInfo2 = (FormatInfo) o1;
        return CompareChain.start.compareBooleans(formatInfo.isSupported, formatInfo2.isSupported).compareBooleans(formatInfo.meetsConstraints, formatInfo2.meetsConstraints).getSign();
    }
}
