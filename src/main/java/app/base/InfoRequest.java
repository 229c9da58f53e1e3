package app.base;

/** The settings an optional API adds to a client's {@link ClientSettings}, keyed by its API. */
public final class InfoRequest {
}
