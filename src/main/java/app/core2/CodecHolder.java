package app.core2;

/** Holds the shared message codec the key serializers read before they parse a key format. */
public class CodecHolder {
    public static final MessageCodec messageCodec = new MessageCodec();
}
