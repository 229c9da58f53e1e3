/*
 * Declares an empty public class with no members of its own.
 */
package app.core2;

public class HideListener {
}
