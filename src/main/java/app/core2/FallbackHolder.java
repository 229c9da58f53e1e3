package app.core2;

/** The fallback EventData keeps by kind; no first-commit line reads more of it than that. */
public class FallbackHolder {
    public final int kind;

    public FallbackHolder(int kind) {
        this.kind = kind;
    }
}
