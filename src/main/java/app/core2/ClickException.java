/*
 * Unchecked exception with only the implicit constructor, so it carries no message.
 */
package app.core2;

public class ClickException extends RuntimeException {
}
