// Stand-in for com.facebook.appevents.q, a class under the Facebook SDK's minified names that the expression
// engine's arrays use for their callback steps (every, filter, forEach, map; reduce and reduceRight).
package com.facebook.appevents;

import app.measurement.ValueSupplier2;

import app.expr.AbstractObject;
import app.expr.ArrayValue;
import app.expr.ClosureValue;
import app.expr.NumberValue;
import app.expr.Scope2;
import app.expr.Value;
import java.util.Arrays;
import java.util.List;

public final class q implements ValueSupplier2 {
    /** A measurement flag provider for ConfigRegistry; the flag service is absent, so its entry keeps its default. */
    public static final q e = new q();

    private q() {
    }

    /**
     * Calls fn with each element, its index and the array, over the elements present when the call began. Stops
     * before keeping anything more once a result's truth equals stopOn (when set). With keepIf null the results are
     * kept, else the elements whose result's truth equals keepIf; each under its element's index.
     */
    public static ArrayValue i(ArrayValue array, Scope2 scope, ClosureValue fn, Boolean stopOn, Boolean keepIf) {
        ArrayValue kept = new ArrayValue();
        int size = array.length();
        for (int index = 0; index < size && index < array.length(); index++) {
            if (!array.hasElement(index)) {
                continue;
            }
            Value element = array.getElement(index);
            Value result = fn.call(scope, Arrays.asList(element, new NumberValue((double) index), array));
            Boolean truth = result.toBoolean();
            if (stopOn != null && stopOn.equals(truth)) {
                break;
            }
            if (keepIf == null) {
                kept.setElement(index, result);
            } else if (keepIf.equals(truth)) {
                kept.setElement(index, element);
            }
        }
        return kept;
    }

    /**
     * Folds the array through the callback in args (with the accumulator, element, index and array), from the first
     * element or, when leftToRight is false, from the last. A second argument is the starting value; without it the
     * first element folded starts, and an empty array has nothing to start from.
     */
    public static Value j(ArrayValue array, Scope2 scope, List args, boolean leftToRight) {
        if (args.isEmpty() || args.size() > 2) {
            throw new IllegalArgumentException("reduce takes a callback and an optional initial value");
        }
        Value callback = scope.evaluateValue((Value) args.get(0));
        if (!(callback instanceof AbstractObject)) {
            throw new IllegalArgumentException("reduce callback is not a function");
        }
        AbstractObject fn = (AbstractObject) callback;
        int size = array.length();
        int step = leftToRight ? 1 : -1;
        int index = leftToRight ? 0 : size - 1;
        Value accumulator;
        if (args.size() == 2) {
            accumulator = scope.evaluateValue((Value) args.get(1));
        } else {
            while (index >= 0 && index < size && !array.hasElement(index)) {
                index += step;
            }
            if (index < 0 || index >= size) {
                throw new IllegalStateException("reduce of an empty array with no initial value");
            }
            accumulator = array.getElement(index);
            index += step;
        }
        for (; index >= 0 && index < size && index < array.length(); index += step) {
            if (array.hasElement(index)) {
                accumulator = fn.call(scope,
                        Arrays.asList(accumulator, array.getElement(index), new NumberValue((double) index), array));
            }
        }
        return accumulator;
    }

    @Override
    public Object get2() {
        throw new IllegalStateException("flag service unavailable");
    }
}
