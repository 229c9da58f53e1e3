package app.core2;

/** A message was built or parsed with a required field unset. */
public class UninitializedMessageException extends RuntimeException {
    public UninitializedMessageException() {
        super("Message was missing required fields.");
    }

    public InvalidProtocolException asInvalidProtocolException() {
        return new InvalidProtocolException(getMessage());
    }
}
