/*
 * Orders candidates first by whether TrackSelector reports the renderer capabilities as supported,
 * then by whether bit 0 of the selection flags is set. compareTo casts its argument, so comparing
 * against any other type throws ClassCastException.
 */
package app.core2;

public final class CandidateComparator implements Comparable {
    public final boolean isSupported;
    public final boolean isDefault;

    public CandidateComparator(MediaFormat2 trackGroup, int rendererCapabilities) {
        this.isDefault = 1 == (trackGroup.selectionFlags & 1);
        this.isSupported = TrackSelector.isFormatSupported(rendererCapabilities, false);
    }

    public final int compareWith(CandidateComparator rhs) {
        return CompareChain.start.compareBooleans(this.isSupported, rhs.isSupported).compareBooleans(this.isDefault, rhs.isDefault).getSign();
    }

    @Override
    public final int compareTo(Object obj) {
        return this.compareWith((CandidateComparator) obj);
    }
}
