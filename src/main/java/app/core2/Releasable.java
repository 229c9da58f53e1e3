/*
 * A one-method contract: implementers provide release, which takes no arguments and returns
 * nothing.
 */
package app.core2;

public interface Releasable {
    void release();
}
