/*
 * Immutable record of an event's name, origin, three timestamps, a count, a timeout and optional
 * Long and Boolean values. The constructor rejects an empty name or origin and negative timestamps
 * or timeout. The with* methods return modified copies through that same constructor, so every
 * copy is checked again.
 */
package app.measurement;

import app.base.Preconditions;

public final class EventRecord2 
{
  public final String name;
  public final long createdTimestamp;
  public final long firstTimestamp;
  public final long lastTimestamp;
  public final long count;
  public final long timeoutValue;
  public final String origin;
  public final Long endValue;
  public final Long startValue;
  public final Boolean enabled;
  public final Long triggerValue;

  public EventRecord2 (final String name, final String origin, final long firstTimestamp, final long lastTimestamp, final long createdTimestamp, final long count, final long timeoutValue, final Long startValue, final Long endValue, final Long triggerValue, final Boolean enabled)
  {
    Preconditions.checkNotEmpty (name);
    Preconditions.checkNotEmpty (origin);
    // All three timestamps and timeoutValue must be zero or more; checkArgument rejects a negative
    // value before any field is set.
    Preconditions.checkArgument (firstTimestamp >= 0);
    Preconditions.checkArgument (lastTimestamp >= 0);
    Preconditions.checkArgument (createdTimestamp >= 0);
    Preconditions.checkArgument (timeoutValue >= 0);
    this.name = name;
    this.origin = origin;
    this.firstTimestamp = firstTimestamp;
    this.lastTimestamp = lastTimestamp;
    this.createdTimestamp = createdTimestamp;
    this.count = count;
    this.timeoutValue = timeoutValue;
    this.startValue = startValue;
    this.endValue = endValue;
    this.triggerValue = triggerValue;
    this.enabled = enabled;
  }

  /**
   * Returns a copy with new optional values. A Boolean false becomes null, while true and null are
   * kept as they are.
   */
  public final EventRecord2 withValues (final Long startValue, final Long endValue, final Boolean bool)
  {
    Boolean bool1;
    if (bool == null || bool.booleanValue ())
    {
      bool1 = bool;
    }
    else
    {
      bool1 = null;
    }
    return new EventRecord2 (this.name, this.origin, this.firstTimestamp, this.lastTimestamp, this.createdTimestamp,
      this.count, this.timeoutValue, this.startValue, startValue, endValue, bool1);
  }

  /**
   * Replaces timeoutValue and startValue (boxed to Long). The copy's timeoutValue passes the
   * non-negative check again, so a negative argument fails here.
   */
  public final EventRecord2 withCounts (final long timeoutValue, final long startValue)
  {
    return new EventRecord2 (this.name, this.origin, this.firstTimestamp, this.lastTimestamp, this.createdTimestamp,
      this.count, timeoutValue, startValue, this.endValue, this.triggerValue, this.enabled);
  }

  /**
   * Only the count changes; every other field is carried over.
   */
  public final EventRecord2 withCount (final long count)
  {
    return new EventRecord2 (this.name, this.origin, this.firstTimestamp, this.lastTimestamp, this.createdTimestamp,
      count, this.timeoutValue, this.startValue, this.endValue, this.triggerValue, this.enabled);
  }
}
