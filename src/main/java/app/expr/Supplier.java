/*
 * Generic single-method interface yielding a value of type T on each call to get.
 */
package app.expr;

public interface Supplier<T> {
  T get();
}
