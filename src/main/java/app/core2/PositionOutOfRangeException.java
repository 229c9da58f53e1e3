package app.core2;

import java.io.IOException;

/** The cause of an HTTP 416 answer: the requested position lies beyond the end of the resource. */
public final class PositionOutOfRangeException extends IOException {
}
