/*
 * Creates the entry-set and values views of a map on first request and reuses them on later calls.
 */
package app.core2;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.Set;

import javax.annotation.CheckForNull;

public abstract class CachedMapBase extends AbstractMap {


  /**
   * These fields are transient, so they are not serialized and are rebuilt on demand after
   * deserialization.
   */
  @CheckForNull
  public transient EntrySetView2 entrySetCache;
  @CheckForNull
  public transient ValuesView valuesCache;

  @Override
  public final Set entrySet() {
    EntrySetView2 entrySetView = this.entrySetCache;
    if (entrySetView == null) {
      // The cast means any subclass whose entrySet is called must be a MultimapAsMap, or a
      // ClassCastException follows.
      entrySetView = new EntrySetView2((MultimapAsMap) this);
      this.entrySetCache = entrySetView;
    }
    return entrySetView;
  }

  @Override
  public final Collection values() {
    ValuesView valuesView = this.valuesCache;
    if (valuesView == null) {
      ValuesView valuesView2 = new ValuesView(this);
      this.valuesCache = valuesView2;
      return valuesView2;
    }
    return valuesView;
  }

}
