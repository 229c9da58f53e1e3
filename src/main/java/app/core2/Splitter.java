/*
 * Takes an Owner3 and a CharSequence and returns the split pieces as a raw Iterator.
 */
package app.core2;

import java.util.Iterator;

public interface Splitter {
    Iterator split(Owner3 iterable, CharSequence charSequence);
}
