/*
 * Declares a sink taking two strings whose parameters are non-null by default.
 */
package app.core2;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public interface KeyValueSink {
    void put(String metric, String step);
}
