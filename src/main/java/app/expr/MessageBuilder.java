/*
 * Copy-on-write builder for generated messages. instance starts as a mutable copy of the immutable
 * default, and building freezes it in place and hands it out. Any later write first swaps in a
 * fresh mutable copy merged from the frozen one through the schema registry. Message-specific
 * behaviour is reached through the message's dynamicMethod codes.
 */
package app.expr;

import app.util.Support;
import java.io.IOException;

public class MessageBuilder<MessageType extends GeneratedMessage<MessageType, BuilderType>, BuilderType extends MessageBuilder<MessageType, BuilderType>>
        extends AbstractBuilder<MessageType, BuilderType> {
    public final GeneratedMessage defaultInstance;
    public GeneratedMessage instance;

    public MessageBuilder(MessageType defaultInstance) {
        this.defaultInstance = defaultInstance;
        // A mutable default would be altered by every builder that shares it, so it is rejected.
        if (defaultInstance.isMutable()) {
            throw new IllegalArgumentException(Support.decode("", ""));
        }
        this.instance = defaultInstance.newMutableInstance();
    }

    public final void copyOnWrite() {
        GeneratedMessage newMutableInstance = this.defaultInstance.newMutableInstance();
        GeneratedMessage current = this.instance;
        // Merging the current contents into a fresh instance leaves the previously built, now
        // immutable, message untouched.
        MessageSchemaRegistry.INSTANCE.schemaFor(newMutableInstance.getClass()).mergeFrom(newMutableInstance, current);
        this.instance = newMutableInstance;
    }

    @Override
    public final MessageBuilder clone() {
        // Code 5 asks the message for a new builder. The clone then shares the frozen built
        // instance, which either builder copies before writing.
        MessageBuilder messageBuilder = (MessageBuilder) this.defaultInstance.dynamicMethod(5);
        messageBuilder.instance = buildPartialInternal();
        return messageBuilder;
    }

    public final MessageBuilder mergeFrom(byte[] bArr, int length, RegistryHolder registryHolder) throws InvalidProtocolException {
        if (!this.instance.isMutable()) {
            copyOnWrite();
        }
        try {
            MessageSchemaRegistry.INSTANCE.schemaFor(this.instance.getClass()).parseFrom(this.instance, bArr, 0, length, new PendingCall(registryHolder));
            return this;
        } catch (InvalidProtocolException e) {
            throw e;
        } catch (IndexOutOfBoundsException unused) {
            throw InvalidProtocolException.truncatedMessage();
        } catch (IOException e2) {
            throw new RuntimeException(Support.decode("", ""), e2);
        }
    }

    public final MessageType buildPartial() {
        MessageType buildPartialInternal = buildPartialInternal();
        // Code 1 yields an initialization state byte: 1 returns at once, 0 throws, and any other
        // value runs the schema's isInitialized check.
        byte byteValue = ((Byte)buildPartialInternal.dynamicMethod(1)).byteValue();
        if (byteValue == 1) {
            return buildPartialInternal;
        }
        if (byteValue != 0) {
            boolean isInitialized = MessageSchemaRegistry.INSTANCE.schemaFor(buildPartialInternal.getClass()).isInitialized(buildPartialInternal);
            buildPartialInternal.dynamicMethod(2);
            if (isInitialized) {
                return buildPartialInternal;
            }
        }
        throw new UnsupportedFeatureException();
    }

    public final UnknownFieldSet getUnknownFields() {
        return this.defaultInstance;
    }

    public final MessageType build() {
        return buildPartial();
    }

    /**
     * Freezes the current instance in place rather than copying it, so any further write must go
     * through ensureMutable first.
     */
    public final MessageType buildPartialInternal() {
        if (!this.instance.isMutable()) {
            return (MessageType) this.instance;
        }
        this.instance.makeImmutable();
        return (MessageType) this.instance;
    }

    public final void ensureMutable() {
        if (!this.instance.isMutable()) {
            copyOnWrite();
        }
    }
}
