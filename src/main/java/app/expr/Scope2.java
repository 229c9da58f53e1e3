/*
 * Implements nested variable scopes. Each scope keeps its own name-to-Value map and a parent link,
 * reads walk up the chain of parents, and evaluation goes to the shared Interpreter with this
 * scope as context.
 */
package app.expr;

import app.core2.Interpreter;
import app.util.Utils;

import java.util.HashMap;
import java.util.Iterator;

public final class Scope2 {
    public final HashMap values;
    public final HashMap readOnlyNames;
    public final Scope2 parent;
    public final Interpreter evaluator;

    public Scope2(Scope2 parent, Interpreter evaluator) {
        this.values = new HashMap();
        this.readOnlyNames = new HashMap();
        this.parent = parent;
        this.evaluator = evaluator;
    }

    public final Value evaluateValue(Value value) {
        return this.evaluator.evaluate(this, value);
    }

    /**
     * Evaluates elements in the order given by indexIterator and stops at the first KeyedValue,
     * returning it. Otherwise it returns the last result, or NULL_VALUE for an empty array.
     */
    public final Value evaluateExpression(ArrayValue arrayValue) {
        Value value = Value.NULL_VALUE;
        Iterator iterator = arrayValue.indexIterator();
        while (iterator.hasNext()) {
            int n = (Integer) iterator.next();
            value = this.evaluator.evaluate(this, arrayValue.getElement(n));
            if (!(value instanceof KeyedValue)) continue;
            break;
        }
        return value;
    }

    public final void assign(String string, Value value) {
        // A name is written here when this scope already holds it, has no parent, or no ancestor
        // defines it; otherwise the write goes to the nearest ancestor that does. Example:
        // child.assign("x", v) with x only in the parent updates the parent.
        if (this.values.containsKey(string) || this.parent == null || !this.parent.hasVariable(string)) {
            // A name that is a key in readOnlyNames is left unchanged without error. A null value
            // removes the entry instead of storing it.
            if (this.readOnlyNames.containsKey(string)) {
                return;
            }
            if (value == null) {
                this.values.remove(string);
                return;
            }
            this.values.put(string, value);
            return;
        }
        this.parent.assign(string, value);
    }

    public final boolean hasVariable(String string) {
        if (this.values.containsKey(string)) {
            return true;
        }
        if (this.parent != null) {
            return this.parent.hasVariable(string);
        }
        return false;
    }

    public final Scope2 createChild() {
        return new Scope2(this, this.evaluator);
    }

    public final Value lookup(String string) {
        if (this.values.containsKey(string)) {
            return (Value) this.values.get(string);
        }
        if (this.parent == null) {
            // Reached only at the root, when no scope in the chain holds the name.
            throw new IllegalArgumentException(String.format(Utils.decode("", ""), string));
        }
        return this.parent.lookup(string);
    }

    public final void setValue(String string, Value value) {
        // Unlike assign, this writes only to this scope, even when an ancestor defines the name.
        if (this.readOnlyNames.containsKey(string)) {
            return;
        }
        if (value == null) {
            this.values.remove(string);
            return;
        }
        this.values.put(string, value);
    }
}
