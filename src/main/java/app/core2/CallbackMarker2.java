/*
 * Declares an empty marker interface with no methods to implement.
 */
package app.core2;

public interface CallbackMarker2 {
}
