package app.core2;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.strings.StringDecoder;
import app.util.DebugLog;

/**
 * The list of names the request carries, written into the signals as one array on the executor. Its type number can't
 * be read from the code (see BasicSignalTask).
 */
public final class ListSignalTask implements SignalTask {
    public final ListeningExecutorService executor;
    public final List items;

    public ListSignalTask(ListeningExecutorService executor, List items) {
        this.executor = executor;
        this.items = items;
    }

    @Override
    public final ListenableFuture buildTask() {
        ValueWriter writer = target -> {
            JSONObject json = (JSONObject) target;
            try {
                json.put(StringDecoder.decode("", ""), new JSONArray(items));
            } catch (JSONException e) {
                DebugLog.logChunked(StringDecoder.decode("", ""));
            }
        };
        return executor.submitTask(() -> writer);
    }

    @Override
    public final int getTaskType() {
        return 4;
    }
}
