// Stands in for the ad script engine's session controller: the lock its state changes are made under and that state
// (0 until a handler moves it on). The ad script engine is absent, so refresh() starts no engine session: it stays idle.
package app.core2;

public final class SessionController {
    public final Object lock = new Object();
    public int state;

    public void refresh() {
    }
}
