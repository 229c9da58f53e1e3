/*
 * Single-method callback handed a ComponentHolder through onSession.
 */
package app.core2;

public interface ResultCallback3 {
    void onSession(ComponentHolder holder);
}
