package app.core2;

import strings.MessageBuilder;

/** A field tag carried a wire type that the field's reader cannot take. */
public class ProtoBuilderError extends InvalidProtocolException {
    public ProtoBuilderError() {
        super(MessageBuilder.decode("", ""));
    }
}
