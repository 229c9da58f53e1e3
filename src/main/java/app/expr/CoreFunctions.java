/*
 * Core built-in operations of the expression interpreter. The constructor registers the supported
 * BuiltinFunction entries, and evaluate resolves the requested name to a BuiltinFunction and
 * dispatches on its ordinal. Most branches evaluate their operands through the Scope2 before
 * acting, while the array-literal branch keeps its arguments as given. defineFunction is shared by
 * the plain definition branch and the assignment branch, and builds a ClosureValue bound to the
 * current scope. Operands of the wrong type raise IllegalArgumentException, and ordinals without a
 * branch go to throwUnsupported.
 */
package app.expr;

import app.strings.StringDecoder;

import java.util.ArrayList;
import java.util.List;

public final class CoreFunctions extends BaseFunctionSet
{
    /**
     * Adds the supported functions to the list inherited from BaseFunctionSet; evaluate itself
     * dispatches on the resolved type's ordinal, not on this list.
     */
    public CoreFunctions()
    {
        functions.add(BuiltinFunction.FUNCTION_CALL);
        functions.add(BuiltinFunction.ARRAY_CREATE);
        functions.add(BuiltinFunction.NOOP_ZERO_ARG);
        functions.add(BuiltinFunction.MAP_CREATE);
        functions.add(BuiltinFunction.ARRAY_GET);
        functions.add(BuiltinFunction.ARRAY_SET);
        functions.add(BuiltinFunction.ASSIGN);
        functions.add(BuiltinFunction.DEFINE_FUNCTION);
        functions.add(BuiltinFunction.IF_BLOCK);
        functions.add(BuiltinFunction.CLOSURE);
        functions.add(BuiltinFunction.KEYED_VALUE);
        functions.add(BuiltinFunction.SWITCH_CASE);
        functions.add(BuiltinFunction.TERNARY);
    }

    /**
     * Builds a closure from arguments laid out as name, parameter array, then body expressions;
     * the name and parameter array are evaluated, the body expressions are kept unevaluated, e.g.
     * args [n, [x], e1, e2] give a closure named by n's string form with parameters [x] and body
     * [e1, e2].
     */
    public static Value defineFunction(Scope2 scope, List<Value> args) {
        int paramIndex;
        Value bodyValue;
        Value params;
        Value nameValue;
        paramIndex = 2;
        // checkMinArgs is given a minimum of two, the name plus the parameter array, before
        // anything is evaluated.
        ValueConverter.checkMinArgs(BuiltinFunction.DEFINE_FUNCTION.name(), paramIndex, args);

        nameValue = scope.evaluateValue(args.get(0));

        params = scope.evaluateValue(args.get(1));

        // A parameter operand that does not evaluate to an array is rejected, with its class name
        // formatted into the message.
        if (!(params instanceof ArrayValue)) {
            Object[] objArray17 = new Object[1];
            objArray17[0] = params.getClass().getCanonicalName();

            String classMessage = String.format(StringDecoder.decode("", ""), objArray17);
            IllegalArgumentException illegalArgumentException = new IllegalArgumentException(classMessage);

            throw illegalArgumentException;
        }

        List paramNames = ((ArrayValue) params).toList();

        ArrayList emptyList = new ArrayList();

        int bodyStart = 2;

        // Everything after the name and the parameter list is the function body
        List body;
        // With exactly two arguments the body is an empty list; otherwise subList returns a view,
        // so the body stays backed by args.
        if (args.size() > bodyStart) {
            body = args.subList(paramIndex, args.size());
        } else {
            body = (List)emptyList;
        }

        // The current scope is handed to the closure together with the name string, parameter
        // names and body.
        Value closure = new ClosureValue(nameValue.toStringValue(), paramNames, body, scope);
        return closure;
    }

    /**
     * The case labels are enum ordinals, so reordering BuiltinFunction would change which branch a
     * name reaches.
     */
    @Override
    public final Value evaluate(String nameStr, Scope2 scope, List<Value> args) {
        BuiltinFunction nameFunc = BuiltinFunction.DEFAULT_FUNCTION;
        BuiltinFunction name = ValueConverter.lookupType(nameStr);
        switch (name.ordinal()) {
            case 2: {
                // Method call: evaluates the receiver, the method name and the argument array,
                // then calls the named method on the receiver with the array's elements as a list.
                Value receiver = scope.evaluateValue((Value) android.support.v4.media.session.c_2.b(BuiltinFunction.FUNCTION_CALL, 3, args, 0));
                Value functionNameValue = scope.evaluateValue(args.get(1));
                String functionName = functionNameValue.toStringValue();
                Value argsValue = scope.evaluateValue(args.get(2));
                // All three operands are already evaluated when these checks run; a non-array
                // argument operand or an empty method name stops the call before the receiver is
                // invoked.
                if (!(argsValue instanceof ArrayValue)) {
                    Object[] objArray = new Object[1];
                    objArray[0] = argsValue.getClass().getCanonicalName();
                    String formatString = StringDecoder.decode("", "");
                    throw new IllegalArgumentException(String.format(formatString, objArray));
                }
                if (functionName.isEmpty()) {
                    throw new IllegalArgumentException(StringDecoder.decode("", ""));
                }
                return receiver.call(functionName, scope, ((ArrayValue)argsValue).toList());
            }
            default: {
                // Any ordinal without its own case is reported through throwUnsupported with the
                // name as it was passed in.
                throwUnsupported(nameStr);
                throw null;
            }
            case 20: {
                // Assignment builds a closure with defineFunction and binds it in the scope under
                // the closure's className, using the empty string when className is null; the
                // closure is also the result.
                ValueConverter.checkMinArgs(BuiltinFunction.ASSIGN.name(), 2, args);
                Value assignVal = CoreFunctions.defineFunction(scope, args);
                // The cast assumes the value from defineFunction is an AbstractObject so that
                // className can be read.
                String assignValStr = ((AbstractObject)assignVal).className;
                if (assignValStr == null) {
                    scope.assign("", assignVal);
                    return assignVal;
                }
                scope.assign(assignValStr, assignVal);
                return assignVal;
            }
            case 61: {
                // Ternary: only the chosen branch is evaluated, so the other branch's side effects
                // never happen.
                Value condValue = scope.evaluateValue((Value) android.support.v4.media.session.c_2.b(BuiltinFunction.TERNARY, 3, args, 0));
                return condValue.toBoolean().booleanValue()
                        ? scope.evaluateValue(args.get(1))
                        : scope.evaluateValue(args.get(2));
            }
            case 41: {
                // If-block: the condition and both branch operands are evaluated first to obtain
                // the branch expression arrays, then only the chosen array is run with
                // evaluateExpression.
                ValueConverter.checkMinArgs(BuiltinFunction.IF_BLOCK.name(), 2, args);
                Value conditionVal = scope.evaluateValue(args.get(0));
                Value truePathExpression = scope.evaluateValue(args.get(1));
                Value falsePathExpression = null;
                if (args.size() > 2) {
                    falsePathExpression = scope.evaluateValue(args.get(2));
                }
                NullValue condNullValue = Value.NULL_VALUE;
                Value condValue;
                if (conditionVal.toBoolean().booleanValue()) {
                    // The ArrayValue cast runs only for the branch taken, so a non-array operand
                    // on the untaken side causes no error.
                    condValue = scope.evaluateExpression((ArrayValue)truePathExpression);
                } else if (falsePathExpression != null) {
                    condValue = scope.evaluateExpression((ArrayValue)falsePathExpression);
                } else {
                    condValue = condNullValue;
                }
                // Only a KeyedValue leaves the block, such as those returned by the zero-argument
                // cases; any other result, including a plain expression value, becomes NULL_VALUE.
                if (condValue instanceof KeyedValue) {
                    return condValue;
                }
                return condNullValue;
            }
            case 11: {
                // Runs all arguments as one expression array in a child scope created from the
                // current one.
                return scope.createChild().evaluateExpression(new ArrayValue(args));
            }
            case 15: {
                // Both zero-argument cases check their count under the NOOP_ZERO_ARG name and
                // return a shared constant: this case KEYED_FIRST, the next KEYED_SECOND.
                ValueConverter.checkArgCount(BuiltinFunction.NOOP_ZERO_ARG.name(), 0, args);
                return Value.KEYED_FIRST;
            }
            case 12: {
                ValueConverter.checkArgCount(BuiltinFunction.NOOP_ZERO_ARG.name(), 0, args);
                return Value.KEYED_SECOND;
            }
            case 25: {
                // Plain definition returns the closure without binding it in the scope, unlike the
                // assignment case.
                return CoreFunctions.defineFunction(scope, args);
            }
            case 13:
            case 19: {
                Value blockResult;
                // Runs the first argument as an expression array when it evaluates to one; no
                // arguments, or a first argument that is not an array, give NULL_VALUE, and
                // further arguments are ignored.
                if (args.isEmpty()) {
                    blockResult = Value.NULL_VALUE;
                } else {
                    Value blockValue = scope.evaluateValue(args.get(0));
                    blockResult = blockValue instanceof ArrayValue ? scope.evaluateExpression((ArrayValue)blockValue) : Value.NULL_VALUE;
                }
                return blockResult;
            }
            case 57: {
                KeyedValue keyedValue;
                // Without an argument the shared KEYED_THIRD constant is returned; otherwise the
                // evaluated argument is wrapped in a new KeyedValue under a fixed decoded name.
                if (args.isEmpty()) {
                    keyedValue = Value.KEYED_THIRD;
                } else {
                    Value value = scope.evaluateValue((Value) android.support.v4.media.session.c_2.b(BuiltinFunction.KEYED_VALUE, 1, args, 0));
                    keyedValue = new KeyedValue(StringDecoder.decode("", ""), value);
                }
                return keyedValue;
            }
            case 54: {
                // Array literal: the raw argument list becomes the array, its elements not
                // evaluated.
                return new ArrayValue(args);
            }
            case 60: {
                // Switch: operands are a subject, an array of case expressions and an array of
                // result expressions paired by index; the subject and both arrays are evaluated
                // before any case is compared.
                Value condValue = scope.evaluateValue((Value) android.support.v4.media.session.c_2.b(BuiltinFunction.SWITCH_CASE, 3, args, 0));
                Value casesValue = scope.evaluateValue(args.get(1));
                Value resultsValue = scope.evaluateValue(args.get(2));
                if (!(casesValue instanceof ArrayValue)) {
                    throw new IllegalArgumentException(StringDecoder.decode("", ""));
                }
                if (!(resultsValue instanceof ArrayValue)) {
                    throw new IllegalArgumentException(StringDecoder.decode("", ""));
                }
                ArrayValue caseValues = (ArrayValue)casesValue;
                ArrayValue resultValues = (ArrayValue)resultsValue;
                // Once a case matches, the following results run too until a keyed value ends the switch
                boolean caseFound = false;
                int index = 0;
                while (index < caseValues.length()) {
                    // Cases are evaluated in order and compared with equals; after the first
                    // match, later cases are no longer compared and their results run in turn,
                    // e.g. subject 2, cases [1, 2, 3], results [a, b, c] evaluates b, then c
                    // unless b is a KeyedValue.
                    if (caseFound || condValue.equals(scope.evaluateValue(caseValues.getElement(index)))) {
                        Value evaluated = scope.evaluateValue(resultValues.getElement(index));
                        if (evaluated instanceof KeyedValue) {
                            // A KeyedValue result stops the switch: one particular decoded name
                            // turns into NULL_VALUE, any other keyed value is returned as is.
                            if (((KeyedValue)evaluated).name.equals(StringDecoder.decode("", ""))) {
                                return Value.NULL_VALUE;
                            }
                            return evaluated;
                        }
                        caseFound = true;
                    }
                    ++index;
                }
                // An extra trailing result acts as the default branch
                if (caseValues.length() + 1 == resultValues.length()) {
                    int defaultIndex = caseValues.length();
                    Value defaultResult = scope.evaluateValue(resultValues.getElement(defaultIndex));
                    if (defaultResult instanceof KeyedValue) {
                        String keyStr = ((KeyedValue)defaultResult).name;
                        if (keyStr.equals(StringDecoder.decode("", ""))
                                || keyStr.equals(StringDecoder.decode("", ""))) {
                            return defaultResult;
                        }
                    }
                }
                return Value.NULL_VALUE;
            }
        }
    }
}
