/*
 * Parses one map entry as a boolean, negates it and passes the result to the target's applyFlag.
 * Boolean.parseBoolean gives false for a missing entry, so a missing entry applies true.
 */
package app.core2;

import java.util.Map;

public final class BooleanAttributeSetter implements MessageHandler {
    @Override
    public final void handle(Object target, Map map) {
        boolean value = !Boolean.parseBoolean((String) map.get(StringTable.MessageBuilder.decode("","")));
        ((Config) target).applyFlag(value);
    }
}
