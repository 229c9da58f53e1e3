package app.core2;

/** The {@link Function} that a step of a future chain implements: turns a value into a future of the next one. */
public interface ResponseParser2 extends Function {
}
