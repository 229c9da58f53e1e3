package app.core2;

/** The future of a request handed to a {@link RequestSender}: the sender completes it with the answer or the failure. */
public class PendingResult extends Completer {
}
