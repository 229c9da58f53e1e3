package app.expr;

/** Raised when running an expression program fails. */
public final class ExpressionException extends Exception {
    public ExpressionException(Throwable cause) {
        super(cause);
    }
}
