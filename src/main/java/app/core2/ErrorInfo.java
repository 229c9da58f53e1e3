/*
 * An empty class that holds no state and exposes no methods.
 */
package app.core2;

public class ErrorInfo {
}
