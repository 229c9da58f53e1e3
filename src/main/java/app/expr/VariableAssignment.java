/*
 * Converter that answers each value with a new child of the stored scope, in which the stored name
 * is bound to that value and marked read-only.
 */
package app.expr;

public final class VariableAssignment implements Converter {
    public final Scope2 evaluator;
    public final String name;

    @Override // app.expr.Converter
    public final Scope2 convert(Value value) {
        Scope2 createChild = this.evaluator.createChild();
        createChild.setValue(this.name, value);
        createChild.readOnlyNames.put(this.name, Boolean.TRUE);
        return createChild;
    }

    public VariableAssignment(Scope2 scope2, String str) {
        this.evaluator = scope2;
        this.name = str;
    }
}
