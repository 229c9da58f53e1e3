/*
 * Subtype of Provider2 that adds no methods; the provider factories here implement it.
 */
package app.core2;

public interface Provider3 extends Provider2 {}
