/*
 * Converts a flag's raw String into a Long, for example "42" to 42L. Text that Long.parseLong
 * rejects, such as "4.2", is logged at error level together with the flag key and the raw text,
 * and the method returns null.
 */
package app.expr;

import android.util.Log;

import app.strings.StringDecoder;

import javax.annotation.Nullable;

public final class LongConfigValue extends FlagValue {
    @Override
    @Nullable
    public final Object convert(Object value) {
        Long v1;
        try {
            v1 = Long.parseLong(((String)value));
        }
        catch(NumberFormatException v4) {
            String key = this.getKey();
            StringBuilder message = new StringBuilder();
            androidx.activity.result.e_2.b("", "", message, key, "", "");
            message.append((String)value);
            Log.e(StringDecoder.decode("", ""), message.toString());
            v1 = null;
        }

        return v1;
    }

    public LongConfigValue(FlagBuilder fs, String name, Long defaultValue) {
        super(fs, name, defaultValue);
    }
}
