package app.stub;

import app.core2.ErrorReporter2;

/** The reporter used when crash reporting is off: reports go nowhere. */
public final class NoOpErrorReporter implements ErrorReporter2 {
    @Override
    public final void report(Throwable throwable, String message) {
    }

    @Override
    public final void reportSampled(Throwable throwable, String page, float sampleRate) {
    }
}
