/*
 * Looks up a named variable in the scope and invokes it with the argument list if it is an
 * AbstractObject. A null, empty, undefined or non-callable name raises IllegalArgumentException
 * with the name formatted into the message.
 */
package app.expr;

import java.util.List;

import app.text.StringDecoder;

public final class CallFunction extends BaseFunctionSet {
  @Override
  public Value evaluate(String name, Scope2 env, List args) {
    if (name == null || name.isEmpty() || !env.hasVariable(name)) {
      throw new IllegalArgumentException(
          String.format(StringDecoder.decode("", ""), name));
    }

    Value value = env.lookup(name);
    if (!(value instanceof AbstractObject)) {
      throw new IllegalArgumentException(
          String.format(StringDecoder.decode("", ""), name));
    }

    // Arguments are handed over unevaluated; the callee decides how to evaluate them.
    return ((AbstractObject) value).call(env, args);
  }
}
