/*
 * Abstract AbstractDataProvider subtype with no members; MediaComponentFactory returns it.
 */
package app.core2;

public abstract class PrimaryRenderer extends AbstractDataProvider {
}
