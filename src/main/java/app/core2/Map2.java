/*
 * Declares no fields or methods, so an instance carries no state.
 */
package app.core2;

public class Map2 {
}
