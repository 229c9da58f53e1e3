package app.core2;

/** One opened stream of a StreamConfig2; StreamSourceWrapper hands back its prefix followed by the inner stream. */
public interface StreamHandle {
}
