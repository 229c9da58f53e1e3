/*
 * Numbers the engine's operations by position and keeps a map from each number back to its
 * constant.
 */
package app.expr;

import java.util.HashMap;

/** Operations of the expression engine; a template names one by its ordinal, which the function sets switch on. */
public enum BuiltinFunction {
    /**
     * Order is the numbering: UNUSED_n placeholders hold their slots, e.g. UNUSED_12 is number 12,
     * and inserting a constant would shift every later number.
     */
    ADD, UNUSED_1, FUNCTION_CALL, ASSIGN,
    BITWISE_AND, BITWISE_LEFT_SHIFT, BITWISE_NOT, BITWISE_OR, BITWISE_RIGHT_SHIFT, BITWISE_UNSIGNED_RIGHT_SHIFT, BITWISE_XOR,
    MAP_CREATE, UNUSED_12, ARRAY_GET, CONST, NOOP_ZERO_ARG, UNUSED_16, ARRAY_LITERAL, MAP_LITERAL, ARRAY_SET,
    DEFINE_FUNCTION, DIVIDE, UNUSED_22, UNUSED_23, BLOCK, CLOSURE,
    FIRST_IN_OBJECT_RESULT, FIRST_IN_OBJECT_VARIABLE, FIRST_IN_OBJECT_MAPPED, LOOP_FOR,
    FIRST_IN_ITERABLE_RESULT, FIRST_IN_ITERABLE_VARIABLE, FIRST_IN_ITERABLE_MAPPED,
    LOOKUP, UNUSED_34, GET_PROPERTY, GET_INDEX, UNUSED_37, UNUSED_38, UNUSED_39, UNUSED_40, IF_BLOCK, UNUSED_42, UNUSED_43,
    MODULO, MULTIPLY, NEGATE, UNUSED_47, UNUSED_48, EMPTY_ARRAY, UNUSED_50, UNUSED_51, DECREMENT, INCREMENT, ARRAY_CREATE,
    NOT, UNARY_PLUS, KEYED_VALUE, SET, SUBTRACT, SWITCH_CASE, TERNARY, TYPEOF, NULL_FUNC, VALIDATE, FIND_LOOP;

    /**
     * These three aliases all point at ADD, ordinal 0.
     */
    public static final BuiltinFunction UNKNOWN = ADD;
    public static final BuiltinFunction DEFAULT = ADD;
    public static final BuiltinFunction DEFAULT_FUNCTION = ADD;
    public static final HashMap<Integer, BuiltinFunction> BY_ID = new HashMap<>();

    static {
        for (BuiltinFunction function : values()) {
            // Filled once as the class loads, in declaration order; a number outside 0 to 65 maps
            // to null.
            BY_ID.put(function.ordinal(), function);
        }
    }
}
