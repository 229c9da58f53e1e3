/*
 * Starts from EmptyMessage's default instance and adds no setters of its own.
 */
package app.expr;

// Builder class for EmptyMessage
public final class EmptyMessageBuilder extends MessageBuilder
    implements UnknownFieldsHolder {

  public EmptyMessageBuilder() {
    super(EmptyMessage.getDefaultInstance());
  }
}
