/*
 * An empty public class: it declares no fields, constructors or methods.
 */
package app.core2;

public class FormatProto {
}
