/*
 * Scores one track of a group against selection preferences so candidates can be ordered. The
 * constructor derives support, forced and captioned flags, the rank and strength of the first
 * matching preferred language, and a match against a given language, then sets selectionScore to 1
 * only for a supported track with a reason to be chosen. compareCandidates orders candidates by
 * these values in a fixed priority, and compareTo delegates to it.
 */
package app.core2;

import java.util.Objects;

public final class TrackCandidate extends SelectableTrack implements Comparable {
    public final boolean formatSupported;
    public final boolean isForced;
    public final boolean isCaptioned;
    public final int preferenceRank;
    public final int matchLength;
    public final int roleScore;
    public final int labelScore;
    public final int selectionScore;

    public TrackCandidate(int trackIndex, TrackFormatKey trackGroup, int columnIndex, TrackSelectionParameters preferences, int support, String language) {
        super(trackIndex, trackGroup, columnIndex);
        this.formatSupported = TrackSelector.isFormatSupported(support, false);
        // format comes from the superclass; flag value 1 marks a forced track and value 2 a
        // captioned one.
        int selectionFlags = format.selectionFlags;
        Objects.requireNonNull(preferences);
        this.isForced = (selectionFlags & 1) == 1;
        this.isCaptioned = (selectionFlags & 2) != 0;
        ImmutableList languages;
        if (preferences.preferredLanguages.isEmpty()) {
            // With no preferred languages a single empty entry is tried, so the loop still runs
            // once.
            languages = ImmutableList.of("");
        } else {
            languages = preferences.preferredLanguages;
        }
        int index = 0;
        int bestMatchLength;
        // First preferred language with a positive match wins.
        while (true) {
            if (index >= languages.size()) {
                // No match sets the rank to Integer.MAX_VALUE, so such a track ranks after any
                // matching one.
                index = Integer.MAX_VALUE;
                bestMatchLength = 0;
                break;
            }
            bestMatchLength = TrackSelector.getTrackMatch(format, (String) languages.get(index), false);
            if (bestMatchLength > 0) {
                break;
            }
            index++;
        }
        this.preferenceRank = index;
        this.matchLength = bestMatchLength;
        Objects.requireNonNull(format);
        this.roleScore = Integer.bitCount(0);
        Objects.requireNonNull(format);
        // An unrecognized language passes true as the last argument of getTrackMatch.
        boolean languageUnrecognized = TrackSelector.normalizeLanguage(language) == null;
        this.labelScore = TrackSelector.getTrackMatch(format, language, languageUnrecognized);
        boolean hasPrimaryRole = this.matchLength > 0
                || (preferences.preferredLanguages.isEmpty() && this.roleScore > 0)
                || this.isForced
                || (this.isCaptioned && this.labelScore > 0);
        // Support is checked again here with allowExceedingCapabilities, so it can differ from
        // formatSupported.
        this.selectionScore = (TrackSelector.isFormatSupported(support, preferences.allowExceedingCapabilities) && hasPrimaryRole) ? 1 : 0;
    }

    public final int compareCandidates(TrackCandidate other) {
        SortOrder ascending = DefaultOrder.INSTANCE;
        InvertedOrder descending = InvertedOrder.INSTANCE;
        // The first difference decides: support, then lower preference rank, longer match, role
        // score, forced, captioned (inverted when a language matched, natural otherwise) and label
        // score.
        ComparisonBase c = CompareChain.start.compareBooleans(this.formatSupported, other.formatSupported).compareWith(Integer.valueOf(this.preferenceRank), Integer.valueOf(other.preferenceRank), descending).compareInts(this.matchLength, other.matchLength).compareInts(this.roleScore, other.roleScore).compareBooleans(this.isForced, other.isForced).compareWith(Boolean.valueOf(this.isCaptioned), Boolean.valueOf(other.isCaptioned), this.matchLength != 0 ? descending : ascending).compareInts(this.labelScore, other.labelScore);
        if (this.roleScore == 0) {
            c = c.compareEqual();
        }
        return c.getSign();
    }

    @Override
    public final int getSelectionScore() {
        return this.selectionScore;
    }

    @Override
    public final boolean isEquivalent(SelectableTrack other) {
        TrackCandidate candidate = (TrackCandidate) other;
        return false;
    }

    @Override
    public final int compareTo(Object other) {
        return compareCandidates((TrackCandidate) other);
    }
}
