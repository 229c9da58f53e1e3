/*
 * An empty public class that declares no fields, constructors or methods.
 */
package app.core2;

public class AppEventSet {
}
