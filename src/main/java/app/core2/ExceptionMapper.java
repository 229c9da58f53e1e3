/*
 * Turns an exception object into another object through one apply method.
 */
package app.core2;

public interface ExceptionMapper {
    Object apply(Object exception);
}
