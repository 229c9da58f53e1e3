package app.core2;

/** The error a request of the ad SDK's request queue failed with. */
public class ErrorDetails extends Exception {
}
