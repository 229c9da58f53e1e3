/*
 * Provider whose get() returns the immutable empty set from Collections.emptySet(), checked before
 * it is returned.
 */
package app.core2;

import java.util.Collections;
import java.util.Set;

public final class EmptySetProvider implements Provider3 {
  @Override
  public final Object get() {
    Set<Object> set = Collections.emptySet();
    CodecUtil.checkNotNull(set);
    return set;
  }
}
