/*
 * An empty public class with no fields, methods or constructors.
 */
package app.core2;

public class Base64Codec {
}
