package app.core2;

/** Reads the response of a request that a RequestResponseAdapter built (its getResponseReader()). */
public abstract class ResponseReader {
}
