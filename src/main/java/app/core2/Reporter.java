package app.core2;

/** Adds what it reports to a request's ConfigBuilder. */
public interface Reporter {
    void report(ConfigBuilder builder);
}
