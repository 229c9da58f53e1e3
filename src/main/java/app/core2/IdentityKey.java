/*
 * Map key that pairs an object, compared by identity, with an int code.
 */
package app.core2;

/**
 * An object wrapper using identity semantics.
 *
 */
public final class IdentityKey {

  public final Object reference;

  public final int code;

  public IdentityKey(Object reference, int code) {
    this.reference = reference;
    this.code = code;
  }

  @Override
  public final int hashCode() {
    // Identity hash times 65535 plus code. For example, identity hash 2 and code 3 give 131073.
    // Large products wrap around in int arithmetic.
    return (System.identityHashCode(reference) * 65535) + code;
  }

  @Override
  public final boolean equals(Object other) {
    if (!(other instanceof IdentityKey)) {
      return false;
    }
    IdentityKey that = (IdentityKey) other;
    // Two distinct but equal objects give different keys, and the code must match as well.
    return this.reference == that.reference && this.code == that.code;
  }
}
