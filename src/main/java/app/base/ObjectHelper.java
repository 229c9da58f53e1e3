/*
 * Provides null-tolerant equality and a builder that formats an object. The output is the object's
 * simple class name followed by its added name and value entries inside braces.
 */
package app.base;

import java.util.ArrayList;

import app.strings.StringDecoder;

public final class ObjectHelper {
  /**
   * Returns true for the same reference, including two nulls. A null a with a non-null b gives
   * false, and otherwise a.equals(b) decides.
   */
  public static boolean equal(Object a, Object b) {
    if (a == b) return true;
    if (a == null) return false;
    return a.equals(b);
  }

  public static ToStringHelper toStringHelper(Object obj) {
    return new ToStringHelper(obj);
  }

  public static final class ToStringHelper {
    public final ArrayList fields;
    public final Object target;

    /**
     * Stores one pre-formatted entry: the name, a decoded separator, then String.valueOf(value),
     * so a null value appears as "null". Entries keep insertion order, and duplicate names are
     * kept.
     */
    public final ToStringHelper add(String name, Object value) {
      ArrayList arrayList = this.fields;
      String valueOf = String.valueOf(value);
      arrayList.add(android.support.v4.media.session.c_2.c(name).append(StringDecoder.decode("", "")).append(valueOf).toString());
      return this;
    }

    @Override
    public final String toString() {
      // A decoded separator goes between entries but not after the last one. With no entries, the
      // result is the class name and the two braces.
      StringBuilder sb = new StringBuilder(100);
      sb.append(this.target.getClass().getSimpleName());
      sb.append('{');
      int size = this.fields.size();
      for (int i = 0; i < size; i++) {
        sb.append((String) this.fields.get(i));
        if (i < size - 1) {
          sb.append(StringDecoder.decode("", ""));
        }
      }
      sb.append('}');
      return sb.toString();
    }

    public ToStringHelper(Object obj) {
      // A null target is rejected here because toString needs its class.
      Preconditions.checkNotNull(obj);
      this.target = obj;
      this.fields = new ArrayList();
    }
  }
}
