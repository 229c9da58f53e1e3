/*
 * Immutable pair of a boolean switch and a text label, both fixed at construction.
 */
package app.core2;

public final class NamedFlag {
  public final boolean enabled;
  public final String label;

  public NamedFlag(boolean enabled, String label) {
    this.enabled = enabled;
    this.label = label;
  }
}
