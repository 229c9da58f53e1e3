/*
 * Value key for an ad slot made of width, height, size type and kind. Equality compares heights
 * after the size type's padding is applied, while the hash uses the raw height, size type and
 * kind. Equal keys share a size type, so equal effective heights imply equal raw heights and the
 * hash stays consistent with equals.
 */
package app.core2;

import app.text.TextResolver;
import java.util.Arrays;

public final class AdSlotKey extends BaseLoaderBridge {
  public final int width;
  public final int height;
  public final VariantType sizeType;
  public final ModeTag kind;

  @Override
  public final boolean equals(Object that) {
    if (!(that instanceof AdSlotKey)) {
      return false;
    }
    AdSlotKey thatKey = (AdSlotKey) that;
    // Heights are compared after the size type's padding has been added.
    return thatKey.width == this.width
        && thatKey.effectiveHeight() == this.effectiveHeight()
        && thatKey.sizeType == this.sizeType
        && thatKey.kind == this.kind;
  }

  @Override
  public final String toString() {
    String sizeTypeText = String.valueOf(sizeType);
    String kindText = String.valueOf(kind);
    int height = this.height;
    int width = this.width;
    return com.applovin.exoplayer2.b.z_2.a(
        "",
        "",
        new StringBuilder()
            .append(TextResolver.resolve("", ""))
            .append(sizeTypeText)
            .append(TextResolver.resolve("", ""))
            .append(kindText)
            .append(TextResolver.resolve("", ""))
            .append(height),
        width,
        "",
        "");
  }

  public AdSlotKey(int width, int height, VariantType sizeType, ModeTag kind) {
    this.width = width;
    this.height = height;
    this.sizeType = sizeType;
    this.kind = kind;
  }

  @Override
  public final int hashCode() {
    // Width is left out of the hash, so keys that differ only in width share a hash but still
    // compare unequal.
    return Arrays.hashCode(new Object[] {height, sizeType, kind});
  }

  /**
   * Returns the height unchanged for {@link VariantType#VARIANT_E} (no output prefix), the height plus five for
   * the other known variants, and throws for any other variant.
   */
  public final int effectiveHeight() {
    if (this.sizeType == VariantType.VARIANT_E) {
      return this.height;
    }
    if (this.sizeType == VariantType.VARIANT_B
        || this.sizeType == VariantType.VARIANT_C
        || this.sizeType == VariantType.VARIANT_D) {
      // For example, height 50 with VARIANT_C gives 55, while height 50 with VARIANT_E stays 50.
      return this.height + 5;
    }
    // A null size type also reaches this throw, because every comparison above fails, so equals
    // can throw for such keys.
    throw new IllegalStateException(TextResolver.resolve("", ""));
  }
}
