/*
 * FieldAccessor that accepts only MessageInfoBase field sets. read and write cast the message to
 * MessageInfoBase and fetch its messageInfo, then throw, so neither returns normally.
 */
package app.expr;

public final class ThrowingFieldAccessor extends FieldAccessor {
  public ThrowingFieldAccessor() {}

  @Override
  public final void write(Object message) {
    MessageInfoBase messageInfo =
        (MessageInfoBase) message;
    FieldSet fields = messageInfo.messageInfo;

    throw null;
  }

  @Override
  public final FieldSet read(Object message) {
    MessageInfoBase messageInfo = (MessageInfoBase) message;
    FieldSet fields = messageInfo.messageInfo;

    throw null;
  }

  @Override
  public final boolean accepts(UnknownFieldSet fields) {
    return fields instanceof MessageInfoBase;
  }
}
