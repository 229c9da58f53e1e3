/*
 * Declares an empty class with no fields to hold any state.
 */
package app.core2;

public class LoaderListenerWrapper {
}
