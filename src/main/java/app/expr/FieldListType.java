/*
 * Names a ProtoList2 subtype without adding any members.
 */
package app.expr;

public interface FieldListType extends ProtoList2 {
}
