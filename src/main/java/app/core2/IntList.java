package app.core2;

import java.util.List;

/** A message field's list of ints. */
public interface IntList extends List<Integer> {
}
