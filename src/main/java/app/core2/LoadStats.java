package app.core2;

/** Where the runtime's latest ad load stands: a request handler marks it started (state 1). */
public class LoadStats {
    public int state;

    public void setState(int state) {
        this.state = state;
    }
}
