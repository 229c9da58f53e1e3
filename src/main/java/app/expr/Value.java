/*
 * Common contract for interpreter values: each can be called by name within a scope with argument
 * values, copied, iterated, and converted to a boolean, double or string. Shared constants provide
 * the null value, an empty list, an empty string, the two booleans and three KeyedValue instances.
 */
package app.expr;

import app.util.Support;
import java.util.Iterator;
import java.util.List;

public interface Value {
    public static final NullValue NULL_VALUE = new NullValue();
    public static final EmptyValue EMPTY_LIST = new EmptyValue();
    public static final KeyedValue KEYED_FIRST = new KeyedValue(Support.decode("", ""));
    public static final KeyedValue KEYED_SECOND = new KeyedValue(Support.decode("", ""));
    public static final KeyedValue KEYED_THIRD = new KeyedValue(Support.decode("", ""));
    public static final BooleanValue TRUE_VALUE = new BooleanValue(Boolean.TRUE);
    public static final BooleanValue FALSE_VALUE = new BooleanValue(Boolean.FALSE);
    public static final StringValue EMPTY_STRING = new StringValue("");

    Value call(String name, Scope2 scope, List<Value> arguments);

    Value copy();

    Iterator iterator2();

    Boolean toBoolean();

    Double toDouble();

    String toStringValue();
}
