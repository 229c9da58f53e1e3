/*
 * Empty implementation of the marker interface, with no members or state.
 */
package app.core2;

public final class NoOpCallback2 implements MarkerInterface2 {
}
