package app.core2;

public class DecoderInitializedEvent {
}
