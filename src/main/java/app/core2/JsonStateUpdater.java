/*
 * Turns a JSON message into a scheduled update. It reads a time and two boolean flags, then
 * forwards them to the TimeWindowController held by the callback.
 */
package app.core2;

import app.strings.MessageBuilder;

import org.json.JSONObject;

public final class JsonStateUpdater implements JsonMessageHandler {
    public final TaskCallback target;

    public JsonStateUpdater(TaskCallback target) {
        this.target = target;
    }

    @Override
    public final void update(JSONObject json) {
        String timeKey = MessageBuilder.decode("", "");
        long time = json.optLong(timeKey);
        String negativeKey = MessageBuilder.decode("", "");
        // The first flag wins and gives -1; otherwise the second gives 1, and neither gives 0.
        // Missing keys read as false, and a missing time reads as 0.
        int direction = json.optBoolean(negativeKey) ? -1 : json.optBoolean(MessageBuilder.decode("", "")) ? 1 : 0;
        Object delegate = this.target.target;
        ((TimeWindowController) delegate).scheduleUpdate(direction, time);
    }
}
