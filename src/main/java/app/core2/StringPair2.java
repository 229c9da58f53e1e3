/*
 * Value type of two strings. equals requires the exact same class and compares both fields with
 * TextUtils.equals. hashCode combines the field hashes as 31 times the first plus the second.
 */
package app.core2;

import android.text.TextUtils;

import stringtable.MessageBuilder;

public final class StringPair2 {
  public final String first;
  public final String second;

  @Override
  public final boolean equals(Object obj) {
    boolean z = true;
    if (this != obj) {
      if (obj == null) {
        return false;
      }
      Class<?> objClass = obj.getClass();
      Class<?> cls = StringPair2.class;
      if (cls != objClass) {
        return false;
      }
      StringPair2 r2 = (StringPair2) obj;
      // TextUtils.equals treats two nulls as equal and otherwise compares contents.
      if (TextUtils.equals(this.first, r2.first) && TextUtils.equals(this.second, r2.second)) {
        return true;
      }
      return false;
    }
    return z;
  }

  @Override
  public final int hashCode() {
    // For ("a", "b") this gives 97 * 31 + 98 = 3105.
    return this.second.hashCode() + (this.first.hashCode() * 31);
  }

  public StringPair2(String str, String str2) {
    this.first = str;
    this.second = str2;
  }

  @Override
  public final String toString() {
    String str = this.first;
    String str2 = this.second;
    // Joins both fields between decoded separator strings.
    return MessageBuilder.decode("", "") + str + MessageBuilder.decode("", "") + str2 + MessageBuilder.decode("", "");
  }
}
