/*
 * Abstract generated-message base exposing a mutable FieldSet field to subclasses.
 */
package app.expr;

public abstract class MessageInfoBase extends GeneratedMessage implements UnknownFieldsHolder {

  public FieldSet messageInfo;

  public MessageInfoBase() {
    int version = FieldSet.ZERO;
    // Construction always fails.
    throw null;
  }
}
