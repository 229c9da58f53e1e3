/*
 * Concrete class that joins the FutureAdapter base with the TypedFuture interface and adds no
 * members of its own.
 */
package app.core2;

public class DefaultImpl extends FutureAdapter implements TypedFuture {}
