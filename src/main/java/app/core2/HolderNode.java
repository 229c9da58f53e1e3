/*
 * A public class with an empty body: no fields, no methods.
 */
package app.core2;

public class HolderNode {
}
