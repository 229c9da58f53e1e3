/*
 * Expression function taking exactly three arguments, evaluated to a string key, a number cast to
 * a long timestamp and an optional map; it appends an ApiKey built from them to the tracker's
 * history and returns NULL_VALUE.
 */
package app.expr;

import util.StringDecoder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class MapAddFunction extends AbstractObject {
  public final Snapshot tracker;

  public MapAddFunction(Snapshot tracker) {
    super(StringDecoder.decode("", ""));
    this.tracker = tracker;
  }

  @Override
  public Value call(Scope2 scope, List params) {
    ValueConverter.checkArgCount(className, 3, params);
    String key = scope.evaluateValue((Value) params.get(0)).toStringValue();
    long timestamp =
        (long) ValueConverter.sanitizeNumber(scope.evaluateValue((Value) params.get(1)).toDouble());
    Value properties2 = scope.evaluateValue((Value) params.get(2));
    // A third argument that is not a MapValue gives an empty map rather than an error.
    Map map =
        properties2 instanceof MapValue
            ? ValueConverter.toNativeMap((MapValue) properties2)
            : new HashMap<>();
    tracker.history.add(new ApiKey(key, timestamp, map));
    return Value.NULL_VALUE;
  }
}
