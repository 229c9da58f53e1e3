/*
 * Declares an empty public class with no state and no behaviour.
 */
package app.core2;

public class ConstructionMarker2 {
}
