/*
 * An event value with name, time and parameter map, compared by all three.
 */
package app.expr;

import java.util.HashMap;
import java.util.Map;

/** An event the expression programs read and change: its name, time stamp and parameters. */
public final class ApiKey implements Cloneable {
    public String stringValue;
    public long count;
    public final HashMap values;

    public ApiKey(String name, long timestamp, Map params) {
        this.stringValue = name;
        this.count = timestamp;
        // Copies the map, so later changes to the caller's map don't reach the event; null gives
        // an empty map.
        this.values = params == null ? new HashMap() : new HashMap(params);
    }

    @Override
    public final ApiKey clone() {
        // Passing the map through the constructor gives the clone its own map, though the values
        // inside stay shared.
        return new ApiKey(this.stringValue, this.count, this.values);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ApiKey)) {
            return false;
        }
        ApiKey that = (ApiKey) other;
        return this.count == that.count && this.stringValue.equals(that.stringValue) && this.values.equals(that.values);
    }

    @Override
    public final int hashCode() {
        // Mixes name, time and map with factor 31, over the same three fields equals compares.
        return (this.stringValue.hashCode() * 31 + Long.hashCode(this.count)) * 31 + this.values.hashCode();
    }
}
