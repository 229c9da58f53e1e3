/*
 * Immutable message of one of two kinds: kind 1 carries a string value, kind 2 a ChannelPayload,
 * and the field of the other kind is always null.
 */
package app.core2;

public final class ChannelMessage {
    public final int kind;
    public final String name;
    public final String value;
    public final ChannelPayload payload;

    public ChannelMessage(String str, String str2) {
        this.kind = 1;
        this.name = str;
        this.value = str2;
        this.payload = null;
    }

    public ChannelMessage(String str, ChannelPayload channelPayload) {
        this.kind = 2;
        this.name = str;
        this.value = null;
        this.payload = channelPayload;
    }
}
