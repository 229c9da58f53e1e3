/*
 * Declares a single method, serialize, that turns an input object into output and may throw any
 * exception.
 */
package app.core2;

public interface AsyncTransform {
    Object serialize(Object input) throws Exception;
}
