package app.core2;

/** Thrown by a {@link ThrowingConsumer} that can't take the value it is handed. */
public class InvalidDataException extends Exception {
    public InvalidDataException(String message) {
        super(message);
    }
}
