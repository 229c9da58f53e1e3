package app.expr;

import java.util.List;

public final class ArithmeticFunctions extends BaseFunctionSet {

  public ArithmeticFunctions() {
    this.functions.add(BuiltinFunction.ADD);
    this.functions.add(BuiltinFunction.DIVIDE);
    this.functions.add(BuiltinFunction.MODULO);
    this.functions.add(BuiltinFunction.MULTIPLY);
    this.functions.add(BuiltinFunction.NEGATE);
    this.functions.add(BuiltinFunction.UNARY_PLUS);
    this.functions.add(BuiltinFunction.INCREMENT);
    this.functions.add(BuiltinFunction.DECREMENT);
    this.functions.add(BuiltinFunction.NOT);
    this.functions.add(BuiltinFunction.SUBTRACT);
  }

  @Override
  public Value evaluate(String name, Scope2 env, List args) {
    // Operators are matched by the ordinal of their BuiltinFunction constant.
    switch (ValueConverter.lookupType(name).ordinal()) {
      // These two ordinals take one operand and return its evaluated value unchanged.
      case 55:
      case 56:
        {
          final int expectedArgCount = 1;
          ValueConverter.checkArgCount(name, expectedArgCount, args);

          return env.evaluateValue((Value) args.get(0));
        }
      case 52:
      case 53:
        {
          // Evaluates both operands and yields the first one.
          final int expectedArgCount = 2;
          ValueConverter.checkArgCount(name, expectedArgCount, args);

          // The second operand is still evaluated for its effects before the first value is
          // returned; operands 4 and 9 yield 4.
          Value result = env.evaluateValue((Value) args.get(0));
          env.evaluateValue((Value) args.get(1));
          return result;
        }
      case 46: // NEGATE
        {
          final int expectedArgCount = 1;
          Value arg =
              (Value)
                  android.support.v4.media.session.c_2.b(
                      BuiltinFunction.NEGATE, expectedArgCount, args, 0);
          Value arg1 = env.evaluateValue(arg);
          return new NumberValue(-arg1.toDouble());
        }
      case 0: // ADD
        {
          final int expectedArgCount = 2;
          Value arg0 =
              (Value)
                  android.support.v4.media.session.c_2.b(
                      BuiltinFunction.ADD, expectedArgCount, args, 0);
          Value arg1 = (Value) args.get(1);

          // Both operands are evaluated before the type test, left one first.
          Value val0 = env.evaluateValue(arg0);
          Value val1 = env.evaluateValue(arg1);

          // String concatenation if either value is a string or an object.
          if ((val0 instanceof ObjectStore
              || val0 instanceof StringValue
              || val1 instanceof ObjectStore
              || val1 instanceof StringValue)) {
            return new StringValue(val0.toStringValue() + val1.toStringValue());
          } else {
            // With no string or object operand, both convert to double: 2 and 3 give NumberValue
            // 5.0.
            return new NumberValue(val0.toDouble() + val1.toDouble());
          }
        }
      case 59: // SUBTRACT
        {
          final int expectedArgCount = 2;
          Value arg0 =
              (Value)
                  android.support.v4.media.session.c_2.b(
                      BuiltinFunction.SUBTRACT, expectedArgCount, args, 0);
          Value arg1 = (Value) args.get(1);

          Value val0 = env.evaluateValue(arg0);
          Value val1 = env.evaluateValue(arg1);

          // Computed as -b + a, which equals a - b: operands 7 and 2 give -2 + 7 = 5.0.
          return new NumberValue(-val1.toDouble() + val0.toDouble());
        }
      case 45: // MULTIPLY
        {
          final int expectedArgCount = 2;
          Value arg0 =
              (Value)
                  android.support.v4.media.session.c_2.b(
                      BuiltinFunction.MULTIPLY, expectedArgCount, args, 0);
          Value arg1 = (Value) args.get(1);

          Value val0 = env.evaluateValue(arg0);
          Value val1 = env.evaluateValue(arg1);

          return new NumberValue(val0.toDouble() * val1.toDouble());
        }
      case 21: // DIVIDE
        {
          final int expectedArgCount = 2;
          Value arg0 =
              (Value)
                  android.support.v4.media.session.c_2.b(
                      BuiltinFunction.DIVIDE, expectedArgCount, args, 0);
          Value arg1 = (Value) args.get(1);

          Value val0 = env.evaluateValue(arg0);
          Value val1 = env.evaluateValue(arg1);

          // Double division does not throw on zero: 1 / 0 gives Infinity and 0 / 0 gives NaN.
          return new NumberValue(val0.toDouble() / val1.toDouble());
        }
      case 44: // MODULO
        {
          final int expectedArgCount = 2;
          Value arg0 =
              (Value)
                  android.support.v4.media.session.c_2.b(
                      BuiltinFunction.MODULO, expectedArgCount, args, 0);
          Value arg1 = (Value) args.get(1);

          Value val0 = env.evaluateValue(arg0);
          Value val1 = env.evaluateValue(arg1);

          // The double remainder keeps the sign of the left operand: -7 % 3 gives -1.0.
          return new NumberValue(val0.toDouble() % val1.toDouble());
        }

      default:
        // Any name without a case here is passed to throwUnsupported.
        throwUnsupported(name);
        throw null;
    }
  }
}
