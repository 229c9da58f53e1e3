/*
 * Factory contract in which each create call returns an Object chosen by the implementer.
 */
package app.core2;

public interface ObjectFactory {
    Object create();
}
