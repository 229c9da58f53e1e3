/*
 * Declares a class with no members besides the implicit constructor.
 */
package app.core2;

public class EventProvider {
}
