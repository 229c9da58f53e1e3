package app.core2;

/** The placeholder an ad web view is configured with for each listener it has no real one for. */
public class NullToken {
    public static final NullToken INSTANCE = new NullToken();
}
