/*
 * Value pair of two LongPair2 nodes, with equality and hashing based on both fields.
 */
package app.core2;

import app.strings.StringTable;

public final class NodePair {
  public final LongPair2 first;
  public final LongPair2 second;

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    // A null field throws here and in hashCode, so both nodes must be set.
    return obj != null && (getClass() == obj.getClass() && first.equals(((NodePair)obj).first) && second.equals(((NodePair)obj).second));
  }

  
  public NodePair(LongPair2 first, LongPair2 second) {
    this.first = first;
    this.second = second;
  }

  @Override
  public final int hashCode() {
    // Uses the common 31-multiplier combine over the same two fields that equals compares.
    return (first.hashCode() * 31) + second.hashCode();
  }

  @Override
  public final String toString() {
    String str = first.toString();
    String str2 = "";
    // When both nodes are equal the second is left out, so a pair built from one repeated node
    // prints that node only once.
    if (!first.equals(second)) {
      str2 = StringTable.lookup("", "").concat(second.toString());
    }
    return StringTable.lookup("", "") + str + str2 + StringTable.lookup("", "");
  }
}
