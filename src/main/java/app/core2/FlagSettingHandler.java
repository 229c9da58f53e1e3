/*
 * Reads one response header and moves a cooldown state machine between states 1 and 2. A value
 * parsing as true moves it from 1 to 2, and any other non-empty value moves it from 2 to 1. A
 * missing or empty header leaves the state unchanged.
 */
package app.core2;

import android.text.TextUtils;

import app.strings.StringDecoder;

import java.util.HashMap;
import java.util.Map;

public final class FlagSettingHandler implements HeaderCallback {
    public final CooldownStateMachine flagStore;

    @Override
    public final void onResponseHeaders(Map map) {
        // The map must be a HashMap, or the cast throws.
        String str = (String) ((HashMap) map).get(StringDecoder.decode("", ""));
        if (TextUtils.isEmpty(str)) {
            return;
        }
        try {
            CooldownStateMachine cooldownStateMachine = this.flagStore;
            // parseBoolean accepts only "true", in any case, so a value such as "yes" counts as
            // false.
            if (Boolean.parseBoolean(str)) {
                // Compare-and-set leaves a machine that is in any other state unchanged.
                cooldownStateMachine.compareAndSetState(1, 2);
            } else {
                cooldownStateMachine.compareAndSetState(2, 1);
            }
        } catch (Exception unused) {
            // Any exception from the state machine is rethrown as an unchecked
            // IllegalStateException with a fixed message.
            throw new IllegalStateException(StringDecoder.decode("", ""));
        }
    }

    public FlagSettingHandler(CooldownStateMachine cooldownStateMachine) {
        this.flagStore = cooldownStateMachine;
    }
}
