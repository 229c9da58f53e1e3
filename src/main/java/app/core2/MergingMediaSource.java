/*
 * Presents several child media periods as one. prepare starts every child, and onChildPrepared
 * waits until all have answered before publishing a merged list of track groups renamed per child
 * index. selectTracks routes each selection and stream to the child that owns the group: idMap
 * translates merged groups back to the originals, and idByWrapper remembers which child produced
 * each stream. Seek, buffer and load calls go to the enabled children or to a composite loader
 * over them. Where children return positions they must agree, or an IllegalStateException is
 * thrown.
 */
package app.core2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Objects;

public final class MergingMediaSource implements MediaPeriod, ListenerRegistry4 {

    public ListenerRegistry4 callback;

    public TrackGroupArray trackGroupArray;

    public final MediaPeriod[] sources;

    /**
     * Holds children that have not yet reported preparation; prepare fills it and onChildPrepared
     * drains it.
     */
    public final ArrayList pendingSources;

    /**
     * Maps each renamed merged group to the child's original group.
     */
    public final HashMap idMap;

    public CompositeSequenceableLoader compositeSequence;

    /**
     * Identity map from each stream a child handed out to that child's index in sources, so the
     * next selectTracks can return old streams to their owner.
     */
    public final IdentityHashMap idByWrapper;

    public MediaPeriod[] enabledSources;

    /**
     * offsets needs at least as many entries as periods. sources is the varargs array itself, so
     * wrapping a period with a non-zero offset in an OffsetMediaPeriod also replaces it in the
     * caller's array.
     */
    public MergingMediaSource(long[] offsets, MediaPeriod... periods) {
        this.sources = periods;
        this.pendingSources = new ArrayList();
        this.idMap = new HashMap();
        this.compositeSequence = new CompositeSequenceableLoader(new SequenceableLoader[0], 8);
        this.idByWrapper = new IdentityHashMap();
        this.enabledSources = new MediaPeriod[0];

        for (int i = 0; i < periods.length; ++i) {
            long offset = offsets[i];
            if (offset != 0L) {
                this.sources[i] = new OffsetMediaPeriod(periods[i], offset);
            }
        }

    }

    /**
     * The first enabled child that reports a value other than the sentinel -9223372036854775807
     * fixes the result. Earlier children are seeked to that value, and later children must report
     * it or be seeked to it; any miss throws. Example: A reports the sentinel, B reports 5000 and
     * C the sentinel, so A and C are seeked to 5000 and 5000 is returned. If no child reports a
     * value, the sentinel is returned.
     */
    @Override
    public long getAdjustedSeekPositionUs() {
        MediaPeriod[] enabled = this.enabledSources;
        long position = -9223372036854775807L;

        for (MediaPeriod period : enabled) {
            long periodPosition = period.getAdjustedSeekPositionUs();

            if (periodPosition != -9223372036854775807L) {
                if (position == -9223372036854775807L) {
                    for (MediaPeriod other : this.enabledSources) {
                        if (other == period) {
                            break;
                        }

                        if (other.seekToUs(periodPosition) != periodPosition) {
                            throw new IllegalStateException(StringTable.MessageBuilder.decode("", ""));
                        }
                    }
                    position = periodPosition;
                    continue;
                }
                if (periodPosition != position) {
                    throw new IllegalStateException(StringTable.MessageBuilder.decode("", ""));
                }
            } else if (position != -9223372036854775807L && period.seekToUs(position) != position) {
                throw new IllegalStateException(StringTable.MessageBuilder.decode("", ""));
            }
        }

        return position;
    }

    /**
     * Checks every child, not only the enabled ones.
     */
    @Override
    public void maybeThrowPrepareError() throws IOException {
        MediaPeriod[] periods = this.sources;

        for (MediaPeriod period : periods) {
            period.maybeThrowPrepareError();
        }

    }

    /**
     * Only the call that empties pendingSources builds the merged list, so the callback fires
     * once, after all children are prepared. Each group gets a new key named from the child index
     * i and the group's own name. The callback must have been set by prepare, or requireNonNull
     * throws.
     */
    @Override
    public void onChildPrepared(MediaPeriod period) {
        this.pendingSources.remove(period);
        if (this.pendingSources.isEmpty()) {
            MediaPeriod[] periods = this.sources;
            int totalGroups = 0;
            for (MediaPeriod child : periods) {
                totalGroups += child.getTrackGroups().length;
            }

            TrackFormatKey[] groups = new TrackFormatKey[totalGroups];
            int groupIndex = 0;

            for (int i = 0; i < this.sources.length; ++i) {
                TrackGroupArray childGroups = this.sources[i].getTrackGroups();
                int count = childGroups.length;

                for (int j = 0; j < count; ++j) {
                    TrackFormatKey group = childGroups.get(j);

                    String name = group.name;
                    TrackFormatKey renamed = new TrackFormatKey(
                            ParcelUtils.appendParts("", "",
                                    com.applovin.exoplayer2.e.i.a0.a(i), name),
                            group.formats);
                    this.idMap.put(renamed, group);
                    groups[groupIndex++] = renamed;
                }
            }

            this.trackGroupArray = new TrackGroupArray(groups);
            ListenerRegistry4 listener = this.callback;
            Objects.requireNonNull(listener);
            listener.onChildPrepared(this);
        }

    }

    /**
     * A child's request is passed upward with this merged period as the source.
     */
    @Override
    public void onContinueLoadingRequested(SequenceableLoader loader) {
        MediaPeriod period = (MediaPeriod) loader;
        ListenerRegistry4 listener = this.callback;
        Objects.requireNonNull(listener);
        listener.onContinueLoadingRequested(this);
    }

    /**
     * Until every child is prepared, loading is pushed to each pending child and false is
     * returned. After that, the composite loader over the enabled children decides.
     */
    @Override
    public boolean continueLoading(long positionUs) {
        if (!this.pendingSources.isEmpty()) {
            int size = this.pendingSources.size();

            for (int i = 0; i < size; ++i) {
                ((MediaPeriod) this.pendingSources.get(i)).continueLoading(positionUs);
            }

            return false;
        } else {
            return this.compositeSequence.continueLoading(positionUs);
        }
    }

    /**
     * The first enabled child may adjust the position, and every other enabled child must land
     * exactly on it. With no enabled child, indexing element 0 throws.
     */
    @Override
    public long seekToUs(long positionUs) {
        positionUs = this.enabledSources[0].seekToUs(positionUs);
        int i = 1;

        while (i < this.enabledSources.length) {
            if (this.enabledSources[i].seekToUs(positionUs) == positionUs) {
                ++i;
            } else {
                throw new IllegalStateException(StringTable.MessageBuilder.decode("", ""));
            }
        }

        return positionUs;
    }

    @Override
    public long selectTracks(TrackSelection[] selections, boolean[] mayRetainStreamFlags, AdStream[] streams, boolean[] streamResetFlags, long positionUs) {
        int length = selections.length;
        int[] streamChildIndices = new int[length];
        int[] selectionChildIndices = new int[length];

        // streamChildIndices[i] is the child that produced streams[i], or -1.
        // selectionChildIndices[i] is the first child whose groups contain the original of the
        // selection's group, or -1 when there is no selection.
        for (int i = 0; i < length; ++i) {
            AdStream stream = streams[i];
            Integer childIndex = null;
            if (stream != null) {
                childIndex = (Integer) this.idByWrapper.get(stream);
            }

            streamChildIndices[i] = childIndex == null ? -1 : childIndex.intValue();
            selectionChildIndices[i] = -1;
            TrackInfoProvider selection = selections[i];
            if (selection != null) {
                TrackFormatKey group = selection.getMetadata();
                TrackFormatKey original = (TrackFormatKey) this.idMap.get(group);
                Objects.requireNonNull(original);

                for (int j = 0; j < this.sources.length; ++j) {
                    int indexOf = this.sources[j].getTrackGroups().groups.indexOf(original);
                    if (indexOf < 0) {
                        indexOf = -1;
                    }

                    if (indexOf != -1) {
                        selectionChildIndices[i] = j;
                        break;
                    }
                }
            }
        }

        this.idByWrapper.clear();
        AdStream[] newStreams = new AdStream[length];
        AdStream[] childStreams = new AdStream[length];
        TrackSelection[] childSelections = new TrackSelection[length];
        ArrayList enabled = new ArrayList(this.sources.length);

        // Example: stream 0 came from child 0 but selection 0 now belongs to child 1. Child 0
        // receives the old stream with no selection and must drop it. Child 1 receives the wrapped
        // selection with no stream, creates the replacement, and that stream is recorded against
        // child 1.
        for (int child = 0; child < this.sources.length; ++child) {
            for (int i = 0; i < selections.length; ++i) {
                childStreams[i] = streamChildIndices[i] == child ? streams[i] : null;
                if (selectionChildIndices[i] == child) {
                    TrackSelection selection = selections[i];
                    Objects.requireNonNull(selection);
                    TrackFormatKey group = selection.getMetadata();
                    TrackFormatKey original = (TrackFormatKey) this.idMap.get(group);
                    Objects.requireNonNull(original);
                    // The child gets the selection wrapped with its own original group, since it
                    // does not know the renamed merged groups.
                    childSelections[i] = new TrackSelectionWrapper(selection, original);
                } else {
                    childSelections[i] = null;
                }
            }

            long childPosition = this.sources[child].selectTracks(childSelections, mayRetainStreamFlags, childStreams, streamResetFlags, positionUs);
            // Child 0's returned position becomes the value every later child must return.
            if (child == 0) {
                positionUs = childPosition;
            } else if (childPosition != positionUs) {
                throw new IllegalStateException(StringTable.MessageBuilder.decode("", ""));
            }

            boolean selected = false;
            for (int i = 0; i < selections.length; ++i) {
                if (selectionChildIndices[i] == child) {
                    AdStream stream = childStreams[i];
                    Objects.requireNonNull(stream);
                    newStreams[i] = stream;
                    this.idByWrapper.put(stream, child);
                    selected = true;
                } else if (streamChildIndices[i] == child) {
                    // A child given a stream but no selection must have cleared that slot.
                    Assertions.check(childStreams[i] == null);
                }
            }

            if (selected) {
                enabled.add(this.sources[child]);
            }
        }

        // Results go into the caller's array, and slots with no selection end up null.
        System.arraycopy(newStreams, 0, streams, 0, length);
        MediaPeriod[] periods = this.enabledSources = (MediaPeriod[]) enabled.toArray(new MediaPeriod[0]);
        this.compositeSequence = new CompositeSequenceableLoader(periods, 8);
        return positionUs;
    }

    /**
     * Uses the first enabled child, or the first source when none is enabled, so sources must not
     * be empty.
     */
    @Override
    public long seekWithOptions(long positionUs, SeekRange range) {
        MediaPeriod[] enabled = this.enabledSources;
        MediaPeriod maper;
        if (enabled.length > 0) {
            maper = enabled[0];
        } else {
            maper = this.sources[0];
        }
        return maper.seekWithOptions(positionUs, range);
    }

    /**
     * All children are marked pending before any is prepared. Otherwise a child that reports
     * preparation during its own prepare call could empty the list and trigger merging early.
     */
    @Override
    public void prepare(ListenerRegistry4 callback, long positionUs) {
        this.callback = callback;
        Collections.addAll(this.pendingSources, this.sources);
        MediaPeriod[] sources = this.sources;

        for (MediaPeriod mediaPeriod : sources) {
            mediaPeriod.prepare(this, positionUs);
        }

    }

    @Override
    public void reevaluateBuffer(long positionUs) {
        MediaPeriod[] sources = this.enabledSources;

        for (MediaPeriod mediaPeriod : sources) {
            mediaPeriod.reevaluateBuffer(positionUs);
        }

    }

    @Override
    public long getNextLoadPositionUs() {
        return this.compositeSequence.getNextLoadPositionUs();
    }

    /**
     * Valid only after every child has prepared; before that, requireNonNull throws.
     */
    @Override
    public TrackGroupArray getTrackGroups() {
        TrackGroupArray groups = this.trackGroupArray;
        Objects.requireNonNull(groups);
        return groups;
    }

    @Override
    public boolean isLoading() {
        return this.compositeSequence.isLoading();
    }

    @Override
    public void discardBuffer(long positionUs) {
        this.compositeSequence.discardBuffer(positionUs);
    }

    @Override
    public long getBufferedPositionUs() {
        return this.compositeSequence.getBufferedPositionUs();
    }

}
