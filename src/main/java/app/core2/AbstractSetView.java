package app.core2;

import java.util.AbstractSet;

/** A set view whose subclasses answer from the collection they look at. */
public abstract class AbstractSetView extends AbstractSet<Object> {
}
