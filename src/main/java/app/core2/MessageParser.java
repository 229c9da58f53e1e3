/*
 * Declares an empty class with no fields, constructors or methods.
 */
package app.core2;

public class MessageParser {
}
