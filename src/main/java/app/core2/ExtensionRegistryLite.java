/*
 * Declares an empty class, distinct from the ExtensionRegistry type beside it.
 */
package app.core2;

public class ExtensionRegistryLite {
}
