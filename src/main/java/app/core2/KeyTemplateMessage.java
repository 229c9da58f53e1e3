package app.core2;

/** A key template: the key type's url, its serialized key format and the status (prefix kind) its keys get. */
public final class KeyTemplateMessage {
    private final String typeUrl;
    private final BinaryValue value;
    private final KeyStatus status;

    public KeyTemplateMessage(String typeUrl, BinaryValue value, KeyStatus status) {
        this.typeUrl = typeUrl;
        this.value = value;
        this.status = status;
    }

    public final String getTypeUrl() {
        return this.typeUrl;
    }

    public final BinaryValue getValue() {
        return this.value;
    }

    public final KeyStatus getStatus() {
        return this.status;
    }
}
