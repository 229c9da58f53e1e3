/*
 * A public class with no fields or methods, holding no state.
 */
package app.core2;

public class ContextWorker {
}
