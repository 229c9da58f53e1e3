/*
 * An empty public class that declares no fields, methods or constructors.
 */
package app.core2;

public class BaseOptions2 {
}
