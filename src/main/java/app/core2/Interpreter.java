/*
 * Dispatches template values by name and returns every other value unchanged. A name the scope
 * holds as a variable goes to the call function first, so a scope binding shadows a built-in with
 * the same name. Otherwise the name is mapped to a BuiltinFunction, and the first registered
 * function set that contains it evaluates the template. A name that no set contains falls back to
 * the call function.
 */
package app.core2;

import app.expr.ArithmeticFunctions;
import app.expr.ArithmeticFunctions2;
import app.expr.BaseFunctionSet;
import app.expr.BuiltinFunction;
import app.expr.BuiltinFunctionSet;
import app.expr.CallFunction;
import app.expr.CoreFunctions;
import app.expr.IterationFunctions;
import app.expr.Scope2;
import app.expr.TemplateValue;
import app.expr.Value;
import app.expr.ValueConverter;

import java.util.ArrayList;

/** Evaluates the expression engine's values: a template runs as the operation it names, anything else stands for itself. */
public final class Interpreter {
    public final ArrayList<BaseFunctionSet> functionSets = new ArrayList<>();
    public final CallFunction callFunction = new CallFunction();

    /**
     * The order of these adds decides which set handles a function that two sets both contain,
     * because the loop in evaluate stops at the first match.
     */
    public Interpreter() {
        functionSets.add(new BuiltinFunctionSet());
        functionSets.add(new CoreFunctions());
        functionSets.add(new ArithmeticFunctions());
        functionSets.add(new ArithmeticFunctions2());
        functionSets.add(new IterationFunctions());
    }

    public final Value evaluate(Scope2 scope, Value value) {
        if (!(value instanceof TemplateValue)) {
            return value;
        }
        TemplateValue template = (TemplateValue) value;
        if (scope.hasVariable(template.name)) {
            return callFunction.evaluate(template.name, scope, template.values);
        }
        BuiltinFunction function = ValueConverter.lookupType(template.name);
        for (BaseFunctionSet functionSet : functionSets) {
            if (functionSet.functions.contains(function)) {
                return functionSet.evaluate(template.name, scope, template.values);
            }
        }
        return callFunction.evaluate(template.name, scope, template.values);
    }
}
