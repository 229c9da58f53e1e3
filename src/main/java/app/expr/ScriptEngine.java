/*
 * Builds an Interpreter with a root scope and a child scope, and seeds the root with an
 * ExpressionEvaluator over a CallableRegistry and a zero NumberValue. evaluate then converts and
 * evaluates proto items in sequence.
 */
package app.expr;

import app.core2.Interpreter;
import app.util.Utils;

public final class ScriptEngine {
    public final Interpreter valueStore;
    public final Scope2 globalScope;
    public final Scope2 localScope;
    public final CallableRegistry functions;

    public ScriptEngine() {
        this.valueStore = new Interpreter();
        this.globalScope = new Scope2(null, this.valueStore);
        this.localScope = this.globalScope.createChild();
        this.functions = new CallableRegistry();
        ExpressionEvaluator evaluator = new ExpressionEvaluator(this.functions);
        this.globalScope.assign(Utils.decode("", ""), evaluator);
        this.functions.register(Utils.decode("", ""), FunctionRegistry::new);
        NumberValue zero = new NumberValue(0.0);
        this.globalScope.assign(Utils.decode("", ""), zero);
    }

    /**
     * Converts each item from its proto form and increments the root scope's counter. Only
     * TemplateValue and ClosureValue results are evaluated further, in the given scope. Only the
     * last item's result is returned, or NULL_VALUE when there are no items.
     */
    public final Value evaluate(Scope2 scope2, ItemType... itemTypeArray) {
        Value a = Value.NULL_VALUE;
        for (ItemType item : itemTypeArray) {
            a = ValueConverter2.fromProto(item);
            ValueConverter.incrementCounter(this.globalScope);
            if (!(a instanceof TemplateValue) && !(a instanceof ClosureValue)) continue;
            a = this.valueStore.evaluate(scope2, a);
        }
        return a;
    }
}
