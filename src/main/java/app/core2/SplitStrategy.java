package app.core2;

/** How an Owner3 splitter cuts its input: into fixed-length pieces, or at separator characters. */
public interface SplitStrategy extends Splitter {
}
