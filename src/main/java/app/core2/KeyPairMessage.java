/*
 * Protocol-buffer-lite message holding four byte fields, with a shared default instance registered
 * when the class loads. Static setters write a field and set its bit in zzd. parseFrom builds
 * instances from bytes, and dynamicMethod answers the base class's requests for the schema,
 * builders and instances.
 */
package app.core2;

import app.strings.StringTable;

public final class KeyPairMessage extends ProtoBase implements DescriptorSource {
    private static final KeyPairMessage defaultInstance;
    // Field names stay as they are: the schema looks them up by name.
    private int zzd;
    private BinaryValue zzh;
    private BinaryValue zzf;
    private BinaryValue zze;
    private BinaryValue zzg;

    static {
        KeyPairMessage keyPairMessage = new KeyPairMessage();
        defaultInstance = keyPairMessage;
        ProtoBase.registerDefaultInstance(KeyPairMessage.class, keyPairMessage);
    }

    public KeyPairMessage() {
        // Every byte field starts as BinaryValue.EMPTY rather than null, so a fresh message's
        // getters return EMPTY.
        BinaryValue binaryValue = BinaryValue.EMPTY;
        this.zze = binaryValue;
        this.zzf = binaryValue;
        this.zzg = binaryValue;
        this.zzh = binaryValue;
    }

    public static KeyPairMessage parseFrom(byte[] bytes, ExtensionRegistry extensionRegistry) throws InvalidProtocolException {
        // Parses without the required-field check, then runs checkInitialized on the result before
        // casting.
        ProtoBase message = ProtoBase.parsePartialFrom(defaultInstance, bytes, bytes.length, extensionRegistry);
        ProtoBase.checkInitialized(message);
        return (KeyPairMessage) message;
    }

    @Override // app.core2.ProtoBase
    public final Object dynamicMethod(int method, Object arg) {
        // Codes map through method - 1. Code 1 returns (byte) 1, 3 the MessageInfo schema, 4 a new
        // empty message, 5 a new builder and 6 the default instance; 2 and any other code return
        // null.
        int index = method - 1;
        if (index != 0) {
            if (index != 2) {
                if (index != 3) {
                    if (index != 4) {
                        if (index != 5) {
                            return null;
                        }
                        return defaultInstance;
                    }
                    return new KeyPairBuilder(null);
                }
                return new KeyPairMessage();
            }
            Object[] values = {StringTable.decode("", ""), StringTable.decode("", ""),
                    StringTable.decode("", ""), StringTable.decode("", ""),
                    StringTable.decode("", "")};
            KeyPairMessage instance = defaultInstance;
            String text = StringTable.decode("", "");
            return new MessageInfo(instance, text, values);
        }
        return (byte) 1;
    }

    public static void setPublicKey(KeyPairMessage message, BinaryValue value) {
        // The setters only ever set bits and never clear them, so a field once set stays marked
        // present.
        message.zzd |= 1;
        message.zze = value;
    }

    public static void setPrivateKey(KeyPairMessage message, BinaryValue value) {
        message.zzd |= 2;
        message.zzf = value;
    }

    public static void setSignature(KeyPairMessage message, BinaryValue value) {
        message.zzd |= 4;
        message.zzg = value;
    }

    public static void setMetadata(KeyPairMessage message, BinaryValue value) {
        message.zzd |= 8;
        message.zzh = value;
    }

    public static KeyPairBuilder newBuilder() {
        return (KeyPairBuilder) defaultInstance.createBuilder();
    }

    public static KeyPairMessage getDefaultInstance() {
        return defaultInstance;
    }

    public final BinaryValue getMetadata() {
        return this.zzh;
    }

    public final BinaryValue getPrivateKey() {
        return this.zzf;
    }

    public final BinaryValue getPublicKey() {
        return this.zze;
    }

    public final BinaryValue getSignature() {
        return this.zzg;
    }
}
