/*
 * A public class with an empty body and no declared members.
 */
package app.core2;

public class ChainableFuture {
}
