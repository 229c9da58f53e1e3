/*
 * Checked exception type adding no fields, constructors or methods to Exception.
 */
package app.core2;

public class LoadException extends Exception {
}
