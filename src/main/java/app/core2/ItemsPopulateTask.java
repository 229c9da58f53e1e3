/*
 * Updates the MatchResolver of the analytics collector held by a PlayerStateHolder; that collector
 * must be a MediaEventReporter. The candidate list is replaced with a built snapshot, the
 * preferred and secondary keys are set from it, and the match is then resolved against the
 * player's current timeline.
 */
package app.core2;

import java.util.AbstractCollection;
import java.util.Objects;

/** Refreshes the session's period queue from a snapshot of the items. */
public final class ItemsPopulateTask implements Runnable {

  public final PlayerStateHolder cache;
  public final MediaPeriodId2 firstItem;
  public final FrozenListBuilder items;

  public ItemsPopulateTask(PlayerStateHolder cache, FrozenListBuilder items, MediaPeriodId2 firstItem) {
    this.cache = cache;
    this.items = items;
    this.firstItem = firstItem;
  }

  @Override
  public final void run() {
    PlayerListener source = cache.analyticsCollector;
    // build() must yield an ImmutableList, because the first element is read through that cast
    // below.
    AbstractCollection snapshot = items.build();
    MediaEventReporter session = (MediaEventReporter) source;
    MatchResolver queue = session.matchResolver;
    PlayerInterface spec = session.player;
    Objects.requireNonNull(spec);
    Objects.requireNonNull(queue);
    // Copied before the emptiness check, so an empty snapshot still clears the candidates.
    queue.candidates = ImmutableList.copyOf(snapshot);
    // With an empty snapshot the preferred and secondary keys keep their earlier values, and
    // firstItem is only required to be non-null when there is at least one item.
    if (!snapshot.isEmpty()) {
      queue.preferredKey = (MediaPeriodId2) ((ImmutableList) snapshot).get(0);
      Objects.requireNonNull(firstItem);
      queue.secondaryKey = firstItem;
    }
    // A fallback is computed once and then kept; a second run with new items leaves the first
    // fallback in place.
    if (queue.fallbackKey == null) {
      queue.fallbackKey = MatchResolver.findMatch(spec, queue.candidates, queue.preferredKey, queue.context);
    }
    // Resolution runs on every call, even when nothing above changed.
    queue.resolve(spec.getCurrentTimeline());
  }
}
