/*
 * Immutable value holding a name, a minimum and maximum, a weight and a count, with field-by-field
 * equality, hashing and a labelled string form built through ObjectHelper.
 */
package app.util;

import java.util.Arrays;

import app.base.ObjectHelper;

public final class Sample {
  public final String name;
  public final double maxValue;
  public final double minValue;
  public final double weight;
  public final int count;

  @Override public final boolean equals(Object obj) {
    if (!(obj instanceof Sample)) {
      return false;
    }
    Sample other = (Sample) obj;
    // maxValue and minValue are compared with ==, so NaN never matches and 0.0 matches -0.0.
    // weight is compared with Double.compare, so NaN matches NaN and 0.0 differs from -0.0.
    return ObjectHelper.equal(name, other.name)
      && maxValue == other.maxValue
      && minValue == other.minValue
      && count == other.count
      && Double.compare(weight, other.weight) == 0;
  }

  @Override public final int hashCode() {
    // Boxes all five fields into an array for hashing; a field added to equals belongs here as
    // well.
    return Arrays.hashCode(new Object[] {name, maxValue, minValue, weight, count});
  }

  @Override public final String toString() {
    ObjectHelper.ToStringHelper helper = ObjectHelper.toStringHelper(this);
    helper.add(StringTable.StringDecoder.decode("", ""), name);
    helper.add(StringTable.StringDecoder.decode("", ""), minValue);
    helper.add(StringTable.StringDecoder.decode("", ""), maxValue);
    helper.add(StringTable.StringDecoder.decode("", ""), weight);
    helper.add(StringTable.StringDecoder.decode("", ""), count);
    return helper.toString();
  }

  /**
   * The constructor takes min before max, while the fields declare maxValue first.
   */
  public Sample(String name, double minValue, double maxValue, double weight, int count) {
    this.name = name;
    this.minValue = minValue;
    this.maxValue = maxValue;
    this.weight = weight;
    this.count = count;
  }
}
