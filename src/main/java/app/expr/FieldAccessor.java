/*
 * Contract to read or write a message's field set and to test whether an unknown-field set is
 * handled.
 */
package app.expr;

public abstract class FieldAccessor {
  public abstract FieldSet read(Object message);

  public abstract void write(Object message);

  public abstract boolean accepts(UnknownFieldSet fields);
}
