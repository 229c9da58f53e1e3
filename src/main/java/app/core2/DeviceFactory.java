/*
 * Declares an empty class; it has no fields, constructors or methods.
 */
package app.core2;

public class DeviceFactory {
}
