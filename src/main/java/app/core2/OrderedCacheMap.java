/*
 * Exposes DataflowGate's map, which must be a LinkedHashMap or the cast throws, as a new
 * MapValues; capacity goes to the superclass.
 */
package app.core2;

import java.util.LinkedHashMap;

public final class OrderedCacheMap extends DataflowGate
{
	public final MapValues toImmutableMap()
	{
		return new MapValues((LinkedHashMap)map);
	}


	public OrderedCacheMap(final int capacity)
	{
		super(capacity);
	}
}
