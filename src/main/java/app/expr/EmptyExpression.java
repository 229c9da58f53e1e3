/*
 * Declares a final subclass of Utf8Validator with no members of its own.
 */
package app.expr;

public final class EmptyExpression extends Utf8Validator {
}
