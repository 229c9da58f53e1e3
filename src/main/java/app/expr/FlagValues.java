/*
 * Reads a flag's value as a boolean, double, long, string or version code.
 */
package app.expr;

public interface FlagValues {
  boolean getBoolean();

  double getDouble();

  long getLong();

  String getString();

  long getVersionCode();
}
