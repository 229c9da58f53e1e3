/*
 * Builder over ProtoStatus2 messages; setLimit first calls ensureOwnCopy on the message, then sets
 * its mode and returns this for chaining.
 */
package app.core2;

public final class MessageBuilder2 extends MessageBuilder implements MessageInfo2 {
    public MessageBuilder2() {
        super(ProtoStatus2.getDefaultInstance());
    }

    public final MessageBuilder2 setLimit(int limit) {
        ensureOwnCopy();
        ProtoStatus2.setMode((ProtoStatus2) this.message, limit);
        return this;
    }

    public MessageBuilder2(StringUtil marker) {
        super(ProtoStatus2.getDefaultInstance());
    }
}
