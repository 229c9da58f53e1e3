package app.core2;

/** The ad SDK's log, under the name some callers use: Logger2's calls. */
public class Logger extends Logger2 {
}
