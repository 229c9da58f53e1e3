/*
 * An empty public class with no fields, constructors or methods declared.
 */
package app.core2;

public class ConstructorTag {
}
