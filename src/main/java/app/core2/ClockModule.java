package app.core2;

/** The graph's clock module: holds the clock and provides it. */
public class ClockModule implements Provider2 {
    public Object clock;

    @Override
    public Object get() {
        return this.clock;
    }
}
