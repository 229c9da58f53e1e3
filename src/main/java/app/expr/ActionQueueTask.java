package app.expr;

import app.strings.StringDecoder;

import java.util.List;
import java.util.TreeMap;

/** Script function that files a callback closure in the executor's queue under its priority, to run with the handlers or after them. */
public final class ActionQueueTask extends AbstractObject {
    public final CallbackRegistry queue;

    public ActionQueueTask(CallbackRegistry queue) {
        super(StringDecoder.decode("", ""));
        this.queue = queue;
    }

    @Override
    public Value call(Scope2 scope, List params) {
        ValueConverter.checkArgCount(className, 3, params);
        String phase = scope.evaluateValue((Value) params.get(0)).toStringValue();
        int priority = ValueConverter.toInt32(scope.evaluateValue((Value) params.get(1)).toDouble());
        Value callback = scope.evaluateValue((Value) params.get(2));
        if (!(callback instanceof ClosureValue)) {
            throw new IllegalArgumentException(StringDecoder.decode("", ""));
        }
        TreeMap target = StringDecoder.decode("", "").equals(phase) ? this.queue.afterHandlers : this.queue.handlers;
        target.put(priority, callback);
        return Value.NULL_VALUE;
    }
}
