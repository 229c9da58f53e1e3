/*
 * An empty public class with no members declared in its body.
 */
package app.core2;

public class ConstructionMarker3 {
}
