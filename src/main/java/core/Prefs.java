/*
 * Declares five static settings, each built with a key and a default: three flags that default to
 * false, an entry cap of 100 and an age cap of 60000 ms, one minute.
 */
package core;

import app.core2.BooleanFlag;
import app.core2.IntPreference;
import app.core2.LongPreference;

/** The event log buffer's settings, read through the ad SDK's flag store. */
public final class Prefs {
    public static final BooleanFlag sendEnabled = new BooleanFlag(1, "logSendEnabled", Boolean.FALSE);
    public static final IntPreference maxEntries = new IntPreference("logMaxEntries", 100);
    public static final LongPreference maxAgeMillis = new LongPreference("logMaxAgeMillis", 60000L);
    public static final BooleanFlag logEnabled = new BooleanFlag(1, "logEnabled", Boolean.FALSE);
    public static final BooleanFlag parseJson = new BooleanFlag(1, "logParseJson", Boolean.FALSE);

    private Prefs() {
    }
}
