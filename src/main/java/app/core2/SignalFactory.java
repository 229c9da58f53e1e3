/*
 * Returns a ResultBuilder for the given Marker8 signal.
 */
package app.core2;

public interface SignalFactory {
    ResultBuilder buildSignal(Marker8 signal);
}
