/*
 * Declares an empty interface that carries no methods.
 */
package app.core2;

public interface MessageInfo2 {
}
