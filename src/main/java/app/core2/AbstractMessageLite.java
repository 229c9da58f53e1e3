package app.core2;

public class AbstractMessageLite {

    /** The message's size on the wire, as the given schema writes it. */
    public int getSerializedSize(Schema schema) {
        return schema.toBytes(this).length;
    }
}
