/*
 * Evaluates the seven 32-bit bitwise built-in functions. The constructor registers them in the
 * inherited functions list, and evaluate picks a branch from the ordinal of the type that
 * ValueConverter.lookupType returns for the function name. Each branch evaluates its arguments
 * through the scope, converts them to 32-bit integers, applies one Java bit operator and wraps the
 * result as a double in a NumberValue. Any other ordinal goes to throwUnsupported.
 */
package app.expr;

import java.util.List;

public final class ArithmeticFunctions2 extends BaseFunctionSet {
  @Override
  public final Value evaluate(String function, Scope2 scope, List params) {
    Value result;
    // Cases are keyed by enum ordinal, so the numbers 4 to 10 must stay in step with the order of
    // the enum; reordering it would route names to the wrong operator.
    switch (ValueConverter.lookupType(function).ordinal()) {
      case 4: {
        int left = ValueConverter.toInt32(scope.evaluateValue((Value) android.support.v4.media.session.c_2.b(BuiltinFunction.BITWISE_AND, 2, params, 0)).toDouble());
        int right = ValueConverter.toInt32(scope.evaluateValue((Value) params.get(1)).toDouble());
        result = new NumberValue((double) (left & right));
        break;
      }

      case 5: {
        int left = ValueConverter.toInt32(scope.evaluateValue((Value) android.support.v4.media.session.c_2.b(BuiltinFunction.BITWISE_LEFT_SHIFT, 2, params, 0)).toDouble());
        long shift = ValueConverter.toUint32(scope.evaluateValue((Value) params.get(1)).toDouble());
        // The shift count is masked to its low five bits, so counts wrap modulo 32: a count of 33
        // shifts by 1, turning a left value of 1 into 2.
        result = new NumberValue((double) (left << (int) (shift & 31L)));
        break;
      }

      case 6: {
        int operand = ValueConverter.toInt32(scope.evaluateValue((Value) android.support.v4.media.session.c_2.b(BuiltinFunction.BITWISE_NOT, 1, params, 0)).toDouble());
        // Bitwise complement of the 32-bit value, e.g. 5 gives -6.
        result = new NumberValue((double) ~operand);
        break;
      }

      case 7: {
        int left = ValueConverter.toInt32(scope.evaluateValue((Value) android.support.v4.media.session.c_2.b(BuiltinFunction.BITWISE_OR, 2, params, 0)).toDouble());
        int right = ValueConverter.toInt32(scope.evaluateValue((Value) params.get(1)).toDouble());
        result = new NumberValue((double) (left | right));
        break;
      }

      case 8: {
        int left = ValueConverter.toInt32(scope.evaluateValue((Value) android.support.v4.media.session.c_2.b(BuiltinFunction.BITWISE_RIGHT_SHIFT, 2, params, 0)).toDouble());
        long right = ValueConverter.toUint32(scope.evaluateValue((Value) params.get(1)).toDouble());
        // This is an arithmetic shift that keeps the sign, e.g. -8 shifted by 1 gives -4.
        result = new NumberValue((double) (left >> (int) (right & 31L)));
        break;
      }

      case 9: {
        // Here the left operand comes from toUint32 and stays a long, so >>> works on that long
        // value: a left value of 4294967295 shifted by 4 gives 268435455.
        long left = ValueConverter.toUint32(scope.evaluateValue((Value) android.support.v4.media.session.c_2.b(BuiltinFunction.BITWISE_UNSIGNED_RIGHT_SHIFT, 2, params, 0)).toDouble());
        long shift = ValueConverter.toUint32(scope.evaluateValue((Value) params.get(1)).toDouble());
        result = new NumberValue((double) (left >>> (int) (shift & 31L)));
        break;
      }

      case 10: {
        int left = ValueConverter.toInt32(scope.evaluateValue((Value) android.support.v4.media.session.c_2.b(BuiltinFunction.BITWISE_XOR, 2, params, 0)).toDouble());
        int right = ValueConverter.toInt32(scope.evaluateValue((Value) params.get(1)).toDouble());
        result = new NumberValue((double) (left ^ right));
        break;
      }

      default: {
        throwUnsupported(function);
        // This throw ends the branch, so result is assigned on every path that reaches the return.
        throw null;
      }
    }
    return result;
  }

  public ArithmeticFunctions2() {
    super();
    this.functions.add(BuiltinFunction.BITWISE_AND);
    this.functions.add(BuiltinFunction.BITWISE_LEFT_SHIFT);
    this.functions.add(BuiltinFunction.BITWISE_NOT);
    this.functions.add(BuiltinFunction.BITWISE_OR);
    this.functions.add(BuiltinFunction.BITWISE_RIGHT_SHIFT);
    this.functions.add(BuiltinFunction.BITWISE_UNSIGNED_RIGHT_SHIFT);
    this.functions.add(BuiltinFunction.BITWISE_XOR);
  }
}
