/*
 * Declares an empty class with no fields and no methods.
 */
package app.core2;

public class EventSender1 {
}
