/*
 * Base supplier holding a read-only view of the given map; later changes made through the original
 * map still show through the view.
 */
package app.core2;

import java.util.Collections;
import java.util.Map;

public abstract class UnmodifiableMapHolder implements Supplier2 {
    public final Map unmodifiableMap;

    public UnmodifiableMapHolder(Map mutableMap) {
        this.unmodifiableMap = Collections.unmodifiableMap(mutableMap);
    }

}
