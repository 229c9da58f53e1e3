package app.core2;

/** The service could not be bound. */
public class BindFailure extends Exception {
}
