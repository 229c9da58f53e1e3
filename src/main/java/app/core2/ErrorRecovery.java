/*
 * Error fallback for a mapping chain. It reports the exception to the collector's error reporter
 * with a fixed tag, then returns a JsonFieldWriter built from null and -1 in place of a result.
 * The input must be an Exception or the cast fails.
 */
package app.core2;

import app.strings.StringDecoder;

public final class ErrorRecovery implements Mapper {
    public final SignalCollector owner;

    public ErrorRecovery(SignalCollector signalCollector) {
        this.owner = signalCollector;
    }

    @Override
    public final Object apply(Object obj) {
        SignalCollector collector = this.owner;
        Exception exc = (Exception) obj;
        collector.errorReporter.report(exc, StringDecoder.decode("", ""));
        return new JsonFieldWriter(null, -1);
    }
}
