package app.expr;

/** A message as the runtime sees it: it knows its encoded size and gives its encoded bytes. */
public interface UnknownFieldSet extends UnknownFieldsHolder {
    int getSerializedSize();

    ByteSequence toByteString();
}
