/*
 * Declares no fields or methods, so instances hold no state or behavior of their own.
 */
package app.core2;

public class CodedWriter {
}
