/*
 * A callable value that binds argument names inside a captured scope and runs a fixed list of body
 * statements in a fresh child of that scope. Parameter names are taken from the string form of the
 * given Values. Copies share the captured scope but hold their own name and statement lists.
 */
package app.expr;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ClosureValue extends AbstractObject {

  public final ArrayList argNames;
  public final ArrayList bodyStatements;
  public Scope2 scope;

  public ClosureValue(String className, List list, List list2, Scope2 scope) {
    super(className);
    ArrayList arrayList = new ArrayList();
    this.argNames = arrayList;
    this.scope = scope;
    if (!list.isEmpty()) {
      Iterator it = list.iterator();
      while (it.hasNext()) {
        arrayList.add(((Value)it.next()).toStringValue());
      }
    }
    this.bodyStatements = new ArrayList(list2);
  }

  @Override
  public final Value call(Scope2 scope, List list) {
    ArrayList arrayList = this.bodyStatements;
    // A new child scope per call keeps argument bindings from leaking into the captured scope or
    // from one call into the next.
    Scope2 createChild = this.scope.createChild();
    int i2 = 0;
    while (true) {
      List list2 = this.argNames;
      if (i2 >= list2.size()) {
        break;
      }
      // Arguments are evaluated in the caller's scope; missing ones become NULL_VALUE and extra
      // ones are ignored, e.g. names (a, b) called with one argument bind b to NULL_VALUE.
      if (i2 < list.size()) {
        createChild.setValue(
                (String)list2.get(i2),
                scope.evaluateValue((Value)list.get(i2))
        );
      } else {
        createChild.setValue((String)list2.get(i2), Value.NULL_VALUE);
      }
      i2++;
    }
    Iterator it = arrayList.iterator();
    while (it.hasNext()) {
      Value statement = (Value)it.next();
      Value evaluateValue =
              createChild.evaluateValue(statement);
      // A template result causes the same statement to be evaluated once more.
      if (evaluateValue instanceof TemplateValue) {
        evaluateValue = createChild.evaluateValue(statement);
      }
      // A KeyedValue result ends the call early with its wrapped value; if no statement yields
      // one, the call returns NULL_VALUE.
      if (evaluateValue instanceof KeyedValue) {
        return ((KeyedValue)evaluateValue).value;
      }
    }
    return Value.NULL_VALUE;
  }

  @Override
  public final Value copy() {
    return new ClosureValue(this);
  }

  /**
   * New lists hold the same element references, and the same scope object is kept.
   */
  public ClosureValue(ClosureValue closureValue) {
    super(closureValue.className);
    ArrayList arrayList = new ArrayList(closureValue.argNames.size());
    this.argNames = arrayList;
    arrayList.addAll(closureValue.argNames);
    ArrayList arrayList2 = new ArrayList(closureValue.bodyStatements.size());
    this.bodyStatements = arrayList2;
    arrayList2.addAll(closureValue.bodyStatements);
    this.scope = closureValue.scope;
  }
}
