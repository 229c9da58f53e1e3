// Stand-in for Kotlin's Sequence type under a minified name (sequences.ItemSequence).
package sequences;

import java.util.Iterator;

public interface ItemSequence {
    Iterator iterator();
}
