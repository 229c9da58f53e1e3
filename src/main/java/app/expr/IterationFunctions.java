/*
 * Provides the looping built-ins of the expression language: a loop with named loop variables, a
 * condition/update loop with an optional first pass, and six variants that walk an object or an
 * Iterable and bind each element to a named variable. evaluate picks the variant by the ordinal of
 * the type looked up for the function name and evaluates the needed arguments in the caller's
 * scope. Element binding is handed to a Converter, either a ResultHolder or a VariableAssignment.
 * Every loop ends early on a KeyedValue whose name matches one of two decoded names: one returns
 * NULL_VALUE and the other returns the KeyedValue itself.
 */
package app.expr;

import app.remote2.ResultHolder;
import app.util.Utils;

import java.util.Iterator;
import java.util.List;

public final class IterationFunctions extends BaseFunctionSet {
    /**
     * Runs the body once per element: each element goes to the converter, and the body is
     * evaluated as an ArrayValue on the converter's result. A null iterator, or one that runs dry,
     * returns NULL_VALUE. A KeyedValue with the first decoded name also returns NULL_VALUE, one
     * with the second is returned as is, and any other result moves on to the next element.
     */
    public static Value firstMatchInIterator(Converter converter, Iterator iterator, Value body) {
        if (iterator == null) {
            return Value.NULL_VALUE;
        }
        while (iterator.hasNext()) {
            Value result = converter.convert((Value) iterator.next()).evaluateExpression((ArrayValue) body);
            if (result instanceof KeyedValue) {
                if (Utils.decode("", "").equals(((KeyedValue) result).name)) {
                    return Value.NULL_VALUE;
                }
                if (Utils.decode("", "").equals(((KeyedValue) result).name)) {
                    return result;
                }
            }
        }
        return Value.NULL_VALUE;
    }

    public static Value firstMatchInObject(Converter converter, Value target, Value body) {
        // Walks the target through its own iterator2, so any Value type can be passed; a null
        // iterator2 result becomes an empty walk that returns NULL_VALUE.
        return IterationFunctions.firstMatchInIterator(converter, target.iterator2(), body);
    }

    public static Value firstMatchInIterable(Converter converter, Value target, Value body) {
        // Only targets that implement java.lang.Iterable are accepted; anything else throws
        // IllegalArgumentException before any element is read.
        if (!(target instanceof Iterable)) {
            throw new IllegalArgumentException(Utils.decode("", ""));
        }
        return IterationFunctions.firstMatchInIterator(converter, ((Iterable) target).iterator(), body);
    }

    public IterationFunctions() {
        // Registers in the inherited functions list the eight built-ins that evaluate dispatches
        // by ordinal.
        functions.add(BuiltinFunction.FIRST_IN_OBJECT_RESULT);
        functions.add(BuiltinFunction.FIRST_IN_OBJECT_VARIABLE);
        functions.add(BuiltinFunction.FIRST_IN_OBJECT_MAPPED);
        functions.add(BuiltinFunction.LOOP_FOR);
        functions.add(BuiltinFunction.FIRST_IN_ITERABLE_RESULT);
        functions.add(BuiltinFunction.FIRST_IN_ITERABLE_VARIABLE);
        functions.add(BuiltinFunction.FIRST_IN_ITERABLE_MAPPED);
        functions.add(BuiltinFunction.FIND_LOOP);
    }

    @Override
    public final Value evaluate(String name, Scope2 scope, List args) {
        BuiltinFunction defaultFunction = BuiltinFunction.DEFAULT;
        // Ordinal 65 skips the switch and runs the condition/update loop at the end of the method.
        // Ordinals 26 to 32 select a case below, and any other ordinal is passed to
        // throwUnsupported.
        int ordinal = ValueConverter.lookupType(name).ordinal();
        if (ordinal != 65) {
            switch (ordinal) {
                case 26: {
                    // A checked value that is not a StringValue throws IllegalArgumentException.
                    // Argument 0 then names the bound variable, argument 1 is evaluated into the
                    // object walked, and argument 2 is evaluated into the body. Binding goes
                    // through a ResultHolder built from the scope, that name and 3.
                    if (!(android.support.v4.media.session.c_2.b(BuiltinFunction.FIRST_IN_OBJECT_RESULT, 3, args, 0) instanceof StringValue)) {
                        throw new IllegalArgumentException(Utils.decode("", ""));
                    }
                    String variable = ((Value) args.get(0)).toStringValue();
                    Value target = scope.evaluateValue((Value) args.get(1));
                    Value body = scope.evaluateValue((Value) args.get(2));
                    return IterationFunctions.firstMatchInObject(new ResultHolder(scope, variable, 3), target, body);
                }
                case 27: {
                    // Same argument layout as case 26, but each element is bound through a
                    // VariableAssignment on the scope.
                    if (!(android.support.v4.media.session.c_2.b(BuiltinFunction.FIRST_IN_OBJECT_VARIABLE, 3, args, 0) instanceof StringValue)) {
                        throw new IllegalArgumentException(Utils.decode("", ""));
                    }
                    String variable = ((Value) args.get(0)).toStringValue();
                    Value target = scope.evaluateValue((Value) args.get(1));
                    Value body = scope.evaluateValue((Value) args.get(2));
                    return IterationFunctions.firstMatchInObject(new VariableAssignment(scope, variable), target, body);
                }
                case 28: {
                    if (!(android.support.v4.media.session.c_2.b(BuiltinFunction.FIRST_IN_OBJECT_MAPPED, 3, args, 0) instanceof StringValue)) {
                        throw new IllegalArgumentException(Utils.decode("", ""));
                    }
                    String variable = ((Value) args.get(0)).toStringValue();
                    Value target = scope.evaluateValue((Value) args.get(1));
                    Value body = scope.evaluateValue((Value) args.get(2));
                    return IterationFunctions.firstMatchInObject(new VariableAssignment(scope, variable), target, body);
                }
                case 29: {
                    // Argument 0 is evaluated and must be an ArrayValue of loop variable names.
                    // Condition and update stay unevaluated so they can be run again on each pass,
                    // while the body is evaluated once up front. Each name is read with lookup,
                    // which throws if no enclosing scope defines it.
                    Value initial = scope.evaluateValue((Value) android.support.v4.media.session.c_2.b(BuiltinFunction.LOOP_FOR, 4, args, 0));
                    if (!(initial instanceof ArrayValue)) {
                        throw new IllegalArgumentException(Utils.decode("", ""));
                    }
                    ArrayValue loopVariables = (ArrayValue) initial;
                    Value condition = (Value) args.get(1);
                    Value update = (Value) args.get(2);
                    Value body = scope.evaluateValue((Value) args.get(3));
                    Scope2 loopScope = scope.createChild();
                    for (int i = 0; i < loopVariables.length(); i++) {
                        String variable = loopVariables.getElement(i).toStringValue();
                        loopScope.assign(variable, scope.lookup(variable));
                    }
                    // The condition is evaluated in the current loop scope before every pass. A
                    // condition that is false at the start runs the body zero times and returns
                    // NULL_VALUE.
                    while (loopScope.evaluateValue(condition).toBoolean()) {
                        Value result = loopScope.evaluateExpression((ArrayValue) body);
                        if (result instanceof KeyedValue) {
                            if (Utils.decode("", "").equals(((KeyedValue) result).name)) {
                                return Value.NULL_VALUE;
                            }
                            if (Utils.decode("", "").equals(((KeyedValue) result).name)) {
                                return result;
                            }
                        }
                        // Each iteration gets a fresh scope carrying over the loop variables
                        Scope2 nextScope = scope.createChild();
                        for (int i = 0; i < loopVariables.length(); i++) {
                            String variable = loopVariables.getElement(i).toStringValue();
                            nextScope.assign(variable, loopScope.lookup(variable));
                        }
                        // The update runs in the new scope after the body, and the next pass
                        // evaluates its condition in that same scope.
                        nextScope.evaluateValue(update);
                        loopScope = nextScope;
                    }
                    return Value.NULL_VALUE;
                }
                case 30: {
                    // Like case 26, but the evaluated target must implement Iterable and is walked
                    // with its standard iterator.
                    if (!(android.support.v4.media.session.c_2.b(BuiltinFunction.FIRST_IN_ITERABLE_RESULT, 3, args, 0) instanceof StringValue)) {
                        throw new IllegalArgumentException(Utils.decode("", ""));
                    }
                    String variable = ((Value) args.get(0)).toStringValue();
                    Value target = scope.evaluateValue((Value) args.get(1));
                    Value body = scope.evaluateValue((Value) args.get(2));
                    return IterationFunctions.firstMatchInIterable(new ResultHolder(scope, variable, 3), target, body);
                }
                case 31: {
                    // Iterable walk with VariableAssignment binding, as in case 27.
                    if (!(android.support.v4.media.session.c_2.b(BuiltinFunction.FIRST_IN_ITERABLE_VARIABLE, 3, args, 0) instanceof StringValue)) {
                        throw new IllegalArgumentException(Utils.decode("", ""));
                    }
                    String variable = ((Value) args.get(0)).toStringValue();
                    Value target = scope.evaluateValue((Value) args.get(1));
                    Value body = scope.evaluateValue((Value) args.get(2));
                    return IterationFunctions.firstMatchInIterable(new VariableAssignment(scope, variable), target, body);
                }
                case 32: {
                    if (!(android.support.v4.media.session.c_2.b(BuiltinFunction.FIRST_IN_ITERABLE_MAPPED, 3, args, 0) instanceof StringValue)) {
                        throw new IllegalArgumentException(Utils.decode("", ""));
                    }
                    String variable = ((Value) args.get(0)).toStringValue();
                    Value target = scope.evaluateValue((Value) args.get(1));
                    Value body = scope.evaluateValue((Value) args.get(2));
                    return IterationFunctions.firstMatchInIterable(new VariableAssignment(scope, variable), target, body);
                }
                default: {
                    throwUnsupported(name);
                    throw null;
                }
            }
        }
        // The arguments for this loop are condition, update, precondition and body, and only the
        // body is evaluated up front. Everything runs directly in the caller's scope, with no
        // child scope. Example: a true precondition with a condition that is false from the start
        // runs the body exactly once.
        Value condition = (Value) android.support.v4.media.session.c_2.b(BuiltinFunction.FIND_LOOP, 4, args, 0);
        Value update = (Value) args.get(1);
        Value precondition = (Value) args.get(2);
        Value body = scope.evaluateValue((Value) args.get(3));
        // The body runs once up front when the precondition holds
        if (scope.evaluateValue(precondition).toBoolean()) {
            Value result = scope.evaluateExpression((ArrayValue) body);
            if (result instanceof KeyedValue) {
                if (Utils.decode("", "").equals(((KeyedValue) result).name)) {
                    return Value.NULL_VALUE;
                }
                if (Utils.decode("", "").equals(((KeyedValue) result).name)) {
                    return result;
                }
            }
        }
        // Each pass evaluates the body, checks for a stopping KeyedValue, then evaluates the
        // update; a stop skips that pass's update.
        while (scope.evaluateValue(condition).toBoolean()) {
            Value result = scope.evaluateExpression((ArrayValue) body);
            if (result instanceof KeyedValue) {
                if (Utils.decode("", "").equals(((KeyedValue) result).name)) {
                    return Value.NULL_VALUE;
                }
                if (Utils.decode("", "").equals(((KeyedValue) result).name)) {
                    return result;
                }
            }
            scope.evaluateValue(update);
        }
        return Value.NULL_VALUE;
    }
}
