package app.core2;

import java.util.HashMap;
import java.util.Map;

/** An action the ad's page asks its web view for (saving a picture ...): run() carries it out; fail() tells the page it failed and why. */
public abstract class BaseAction {
    public final Config config;
    public final String action;

    public BaseAction(Config config, String action) {
        this.config = config;
        this.action = action;
    }

    public abstract void run();

    public final void fail(String message) {
        Map<String, String> data = new HashMap<>();
        data.put(StringTable.MessageBuilder.decode("", ""), message);
        data.put(StringTable.MessageBuilder.decode("", ""), action);
        config.sendEvent(StringTable.MessageBuilder.decode("", ""), data);
    }
}
