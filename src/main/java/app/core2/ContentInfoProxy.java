/*
 * Declares an empty public class with no fields or methods.
 */
package app.core2;

public class ContentInfoProxy {
}
