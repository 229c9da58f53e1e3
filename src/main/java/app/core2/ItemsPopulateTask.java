package app.core2;

import java.util.AbstractCollection;
import java.util.Objects;

/** Refreshes the session's period queue from a snapshot of the items. */
public final class ItemsPopulateTask implements Runnable {

  public final CacheHolder cache;
  public final MediaPeriodId2 firstItem;
  public final ItemList items;

  public ItemsPopulateTask(CacheHolder cache, ItemList items, MediaPeriodId2 firstItem) {
    this.cache = cache;
    this.items = items;
    this.firstItem = firstItem;
  }

  @Override
  public final void run() {
    PlayerSource source = cache.source;
    AbstractCollection snapshot = items.snapshot();
    PlayerSession session = (PlayerSession) source;
    PeriodQueue queue = session.queue;
    MatchSpec spec = session.spec;
    Objects.requireNonNull(spec);
    Objects.requireNonNull(queue);
    queue.periods = ImmutableList.copyOf(snapshot);
    if (!snapshot.isEmpty()) {
      queue.first = (MediaPeriodId2) ((IndexedList) snapshot).get(0);
      Objects.requireNonNull(firstItem);
      queue.last = firstItem;
    }
    if (queue.current == null) {
      queue.current = PeriodQueue.resolve(spec, queue.periods, queue.first, queue.period);
    }
    queue.update(spec.getCurrent());
  }
}
