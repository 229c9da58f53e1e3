/*
 * Exposes the UnknownFieldSet that a message carries.
 */
package app.expr;

public interface UnknownFieldsHolder {
    UnknownFieldSet getUnknownFields();
}
