package app.core2;

/** A protobuf-lite message, as the ad SDK's generated messages and their builders see it. */
public interface LiteMessage {
}
