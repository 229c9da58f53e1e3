/*
 * Declares a class with no members, so it holds no executors.
 */
package app.core2;

public class ExecutorsHolder {
}
