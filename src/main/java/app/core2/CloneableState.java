/*
 * Holds a changed flag and a count that copy and clone duplicate as a shallow field-by-field copy.
 */
package app.core2;

public final class CloneableState implements Cloneable {
  public boolean changed;
  public int count;

  /**
   * The class implements Cloneable, so super.clone does not throw here and the AssertionError
   * branch is not reached.
   */
  public final CloneableState copy() {
    try {
      return (CloneableState) super.clone();
    } catch (CloneNotSupportedException e) {
      throw new AssertionError();
    }
  }

  @Override
  public final Object clone() throws CloneNotSupportedException {
    try {
      return (CloneableState) super.clone();
    } catch (CloneNotSupportedException e) {
      throw new AssertionError();
    }
  }
}
