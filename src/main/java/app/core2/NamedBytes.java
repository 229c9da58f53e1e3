/*
 * Pairs a name with a byte array and stores the array without copying it.
 */
package app.core2;

public final class NamedBytes {
  public final String name;
  public final byte[] bytes;

  public NamedBytes(String name, byte[] bytes) {
    this.name = name;
    this.bytes = bytes;
  }
}
