/*
 * Value key that pairs a Context with an optional Supplier. Equality and hashing cover both
 * fields, so it can key hash maps. equals accepts any ContextKeyBase and compares through its
 * accessors.
 */
package app.expr;

import android.content.Context;

import app.text.StringDecoder;

import javax.annotation.Nullable;

public final class ContextKey extends ContextKeyBase {
  public final Context context;
  @Nullable public final Supplier key;

  public ContextKey(Context context, @Nullable Supplier key) {
    this.context = context;
    this.key = key;
  }

  @Override
  public Context context() {
    return this.context;
  }

  @Nullable
  @Override
  public Supplier key() {
    return this.key;
  }

  @Override
  public String toString() {
    return StringDecoder.decode("", "")
        + this.context.toString()
        + StringDecoder.decode("", "")
        + this.key
        + StringDecoder.decode("", "");
  }

  @Override
  public boolean equals(Object object) {
    if (object == this) return true;

    if (object instanceof ContextKeyBase) {
      ContextKeyBase that = (ContextKeyBase) object;
      return this.context.equals(that.context())
          && (this.key != null ? this.key.equals(that.key()) : that.key() == null);
    }

    return false;
  }

  @Override
  public int hashCode() {
    // Mixes both hashes with the multiplier 1000003; a null key contributes 0, matching the null
    // case in equals.
    int h = 1000003 ^ this.context.hashCode();
    h *= 1000003;
    h ^= this.key == null ? 0 : this.key.hashCode();
    return h;
  }
}
