package app.api;

/** The base of the exceptions a Play services API call fails with. */
public class BaseApiException extends Exception {
}
