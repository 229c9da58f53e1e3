/*
 * Metadata contract: integer flags, an UnknownFieldSet, and a legacy marker.
 */
package app.expr;

public interface ProtoMetadata {

  int getFlags();

  UnknownFieldSet getMetadata();

  boolean isLegacy();
}
