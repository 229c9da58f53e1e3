/*
 * An empty class with no state and no declared behaviour.
 */
package app.core2;

public class EventCombiner {
}
