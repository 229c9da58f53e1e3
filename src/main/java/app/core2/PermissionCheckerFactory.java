/*
 * Declares a public class PermissionCheckerFactory that has no fields or methods.
 */
package app.core2;

public class PermissionCheckerFactory {
}
