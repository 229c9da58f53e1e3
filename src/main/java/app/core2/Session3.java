package app.core2;

/** The session a finished request resolves to, handed on to the request's callback. */
public interface Session3 {
}
