/*
 * Empty interface with no methods of its own.
 */
package app.core2;

public interface AdActionSink {
}
