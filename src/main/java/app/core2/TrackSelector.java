/*
 * Picks tracks for renderers using format support scores and language matching. It also tracks
 * audio capabilities and spatializer state, which can make earlier selections invalid.
 * findBestTrack groups candidate tracks per renderer and returns the best group under a comparator
 * the caller supplies. Parameters, capabilities and the spatializer are read and written under
 * lock, while listener callbacks run outside it.
 */
package app.core2;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import app.strings.StringTable;

public final class TrackSelector extends BaseTrackSelector {
    /**
     * Orderings for audio and text candidates. Each is the shared comparator instance when that
     * already is a ReversibleComparator, and otherwise that instance wrapped in a
     * ComparatorAdapter.
     */
    public static final ReversibleComparator audioOrder;
    public static final ReversibleComparator textOrder;
    public AudioCapabilities audioCapabilities;
    public final TaskDispatcher bandwidthMeter;
    public final Context context;
    /**
     * Guards parameters, audioCapabilities and spatializer. Invalidation callbacks are made only
     * after leaving this lock.
     */
    public final Object lock = new Object();
    public TrackSelectionParameters parameters;
    public SpatializerWrapper spatializer;
    /**
     * True on TV devices and set only in the constructor. When true, it prevents spatializer
     * creation and invalidation notices.
     */
    public final boolean tunneling;

    static {
        NullableIntComparator instance = NullableIntComparator.INSTANCE;
        if ((Object) instance instanceof ReversibleComparator) {
            audioOrder = (ReversibleComparator) (Object) instance;
        } else {
            audioOrder = new ComparatorAdapter(instance);
        }
        IntegerComparator instance2 = IntegerComparator.INSTANCE;
        if ((Object) instance2 instanceof ReversibleComparator) {
            textOrder = (ReversibleComparator) (Object) instance2;
        } else {
            textOrder = new ComparatorAdapter(instance2);
        }
    }

    public TrackSelector(Context context2) {
        TaskDispatcher bandwidthMeter2 = new TaskDispatcher();
        int sentinel = TrackSelectionParameters.SENTINEL;
        ParametersBuilder builder = new ParametersBuilder(context2);
        TrackSelectionParameters DEFAULT = new TrackSelectionParameters(builder);
        // Only the application context is kept, not the context passed in.
        this.context = context2.getApplicationContext();
        this.bandwidthMeter = bandwidthMeter2;
        this.parameters = DEFAULT;
        this.audioCapabilities = AudioCapabilities.DEFAULT;
        boolean tunneling2 = MediaUtil.isTv(context2);
        this.tunneling = tunneling2;
        // A spatializer is created only on non-TV devices at SDK 32 or later. It may therefore
        // stay null, and both release and notifyChange check for that.
        if (!tunneling2 && MediaUtil.sdkInt >= 32) {
            this.spatializer = SpatializerWrapper.create(context2);
        }
        boolean constrained = this.parameters.constrained;
    }

    /**
     * Scores how well a format's language matches the override, from 4 for an exact string match
     * down to 0 for no match. For example, override en against format en-US is not exact, but
     * en-US starts with en, so it scores 3.
     */
    public static int getTrackMatch(MediaFormat2 format, String overrideLanguage, boolean allowBailoutMatches) {
        if (!TextUtils.isEmpty(overrideLanguage) && overrideLanguage.equals(format.language)) {
            return 4;
        }
        String override = normalizeLanguage(overrideLanguage);
        String language = normalizeLanguage(format.language);
        if (language == null || override == null) {
            // When either language is absent, 1 is returned only for a format with no language and
            // only when bailout matches are allowed; every other case here gives 0.
            return (allowBailoutMatches && language == null) ? 1 : 0;
        } else if (language.startsWith(override) || override.startsWith(language)) {
            return 3;
        } else {
            String separator = StringTable.get("", "");
            int sdkInt = MediaUtil.sdkInt;
            // Otherwise the parts before the first separator taken from the string table are
            // compared, and equal parts score 2.
            if (language.split(separator, 2)[0].equals(override.split(StringTable.get("", ""), 2)[0])) {
                return 2;
            }
            return 0;
        }
    }

    /**
     * Throws as soon as any group in the array has an entry in the overrides map, and returns
     * normally only when none does.
     */
    public static void verifyNoOverrides(TrackGroupArray groups, SelectionOverrides samples) {
        for (int i = 0; i < groups.length; i++) {
            if (samples.overrides.get(groups.get(i)) != null) {
                throw null;
            }
        }
    }

    @Override
    public final boolean supportsTunneling() {
        return true;
    }

    /**
     * Collects candidate groups from the first two renderers whose type id equals trackType. It
     * returns the best group under candidateGroupComparator together with its first track's
     * reason, or null when no track scores above 0.
     */
    public static final Pair findBestTrack(int trackType, RendererConfig rendererCaps, int[][][] supportMatrix, SpanSource bestAdaptationSpanSource, Comparator candidateGroupComparator) {
        ArrayList candidateGroups = new ArrayList<>();
        // Only renderer indexes 0 and 1 are examined, whatever rendererCaps holds beyond them.
        for (int rendererIndex = 0; rendererIndex < 2; rendererIndex++) {
            if (trackType == rendererCaps.ids[rendererIndex]) {
                TrackGroupArray trackGroups = rendererCaps.renderers[rendererIndex];
                for (int groupIndex = 0; groupIndex < trackGroups.length; groupIndex++) {
                    TrackFormatKey trackGroup = trackGroups.get(groupIndex);
                    List list = bestAdaptationSpanSource.fetchList(rendererIndex, trackGroup, supportMatrix[rendererIndex][groupIndex]);
                    // Marks tracks already taken into an earlier adaptive group, so they do not
                    // start a group of their own.
                    boolean[] adaptiveSupport = new boolean[trackGroup.formats.length];
                    int trackIndex = 0;
                    while (trackIndex < trackGroup.formats.length) {
                        TrackCandidate trackCandidate = (TrackCandidate) list.get(trackIndex);
                        int fixedSupport = trackCandidate.getSelectionScore();
                        if (!adaptiveSupport[trackIndex] && fixedSupport != 0) {
                            AbstractCollection list2;
                            // Score 1 makes a group of one track; score 2 gathers later score-2
                            // tracks that are equivalent to this one. For example, scores 2, 0, 2
                            // with tracks 0 and 2 equivalent give one group {0, 2}, and track 2 is
                            // then skipped.
                            if (fixedSupport == 1) {
                                list2 = ImmutableList.of(trackCandidate);
                            } else {
                                list2 = new ArrayList();
                                list2.add(trackCandidate);
                                for (int i2 = trackIndex + 1; i2 < trackGroup.formats.length; i2++) {
                                    TrackCandidate otherCandidate = (TrackCandidate) list.get(i2);
                                    if (otherCandidate.getSelectionScore() == 2 && trackCandidate.isEquivalent(otherCandidate)) {
                                        list2.add(otherCandidate);
                                        adaptiveSupport[i2] = true;
                                    }
                                }
                            }
                            candidateGroups.add(list2);
                        }
                        trackIndex++;
                    }
                }
            }
        }
        if (candidateGroups.isEmpty()) {
            return null;
        }
        List bestGroup = (List) Collections.max(candidateGroups, candidateGroupComparator);
        int[] trackIndices = new int[bestGroup.size()];
        for (int i = 0; i < bestGroup.size(); i++) {
            // The result lists each candidate's own index within the first track's group.
            trackIndices[i] = ((TrackCandidate) bestGroup.get(i)).index;
        }
        TrackCandidate firstTrack = (TrackCandidate) bestGroup.get(0);
        return Pair.create(new PathConfig(firstTrack.trackGroup, trackIndices), firstTrack.reason);
    }

    @Override
    public final void release() {
        // The spatializer is released under the lock. The inherited listener and bandwidth source
        // are then cleared outside it.
        synchronized (this.lock) {
            if (MediaUtil.sdkInt >= 32) {
                SpatializerWrapper spatializerWrapper = this.spatializer;
                if (spatializerWrapper != null) {
                    spatializerWrapper.release();
                }
            }
        }
        this.invalidationListener = null;
        this.bandwidthSource = null;
    }

    @Override
    public final void setParameters(AudioCapabilities audioCapabilities2) {
        boolean changed;
        synchronized (this.lock) {
            // The change check and the store happen together under the lock, so notifyChange runs
            // only for a real change and outside the lock.
            changed = !this.audioCapabilities.equals(audioCapabilities2);
            this.audioCapabilities = audioCapabilities2;
        }
        if (changed) {
            notifyChange();
        }
    }

    public final void notifyChange() {
        boolean notify = false;
        synchronized (this.lock) {
            // Selections are marked invalid only when parameters are constrained, the device is
            // not a TV, the SDK is 32 or later, and a spatializer exists and reports itself
            // available.
            if (this.parameters.constrained && !this.tunneling && MediaUtil.sdkInt >= 32 && this.spatializer != null && this.spatializer.available) {
                notify = true;
            }
        }
        if (notify) {
            // The listener is read after the lock is released and is null once release has run.
            InvalidationListener listener = this.invalidationListener;
            if (listener != null) {
                listener.onTrackSelectionsInvalidated();
            }
        }
    }

    /**
     * An empty input, or input equal to the string table value, both mean no language and map to
     * null.
     */
    public static String normalizeLanguage(String language) {
        if (TextUtils.isEmpty(language) || TextUtils.equals(language, StringTable.get("", ""))) {
            return null;
        }
        return language;
    }

    public static boolean isFormatSupported(int formatSupport, boolean allowExceedsCapabilities) {
        // Only the low three bits count. For example, 0x1C masked with 7 is 4, which is always
        // accepted; a masked value of 3 passes only with allowExceedsCapabilities.
        int maskedSupport = formatSupport & 7;
        if (maskedSupport == 4 || (allowExceedsCapabilities && maskedSupport == 3)) {
            return true;
        }
        return false;
    }
}
