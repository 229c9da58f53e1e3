/*
 * Subtype of ProtoList2 that declares no members of its own.
 */
package app.expr;

public interface FieldListMarker extends ProtoList2 {
}
