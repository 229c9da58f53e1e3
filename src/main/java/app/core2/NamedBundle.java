/*
 * Pairs a name with a bundle of extras in final fields.
 */
package app.core2;

import android.os.Bundle;

public final class NamedBundle {

  public final String key;
  public final Bundle extras;

  public NamedBundle(String name, Bundle b) {
    this.key = name;
    this.extras = b;
  }
}
