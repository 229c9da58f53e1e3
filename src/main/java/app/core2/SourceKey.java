package app.core2;

/** The key of a source, the input of a {@link ChainedConverter}. */
public interface SourceKey {
}
