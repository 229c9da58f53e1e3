/*
 * A public class left empty, holding no result and no methods.
 */
package app.core2;

public class ChainResult {
}
