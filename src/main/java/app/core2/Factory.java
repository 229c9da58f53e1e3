/*
 * A Provider3 subtype that adds no methods of its own to that contract.
 */
package app.core2;

public interface Factory extends Provider3 {
}
