/*
 * Callback for one logged event, given its origin, name, parameter bundle and timestamp.
 */
package app.measurement;

import android.os.Bundle;

public interface EventListener2 {
    void logEvent(String origin, String name, Bundle params, long timestamp);
}
