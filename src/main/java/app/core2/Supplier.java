/*
 * Untyped source of one object; callers cast the result of get to the type they expect.
 */
package app.core2;

public interface Supplier {
  Object get();
}
