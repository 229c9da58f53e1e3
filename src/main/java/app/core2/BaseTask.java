package app.core2;

import java.util.HashSet;
import org.json.JSONObject;

/** A report task of the ad-view walker: the sessions it reports to, the report, and when it was made. */
public abstract class BaseTask extends AsyncCallbackTask {
    public final HashSet ids;
    public final JSONObject json;
    public final long nowNanos;

    public BaseTask(EventDispatcher dispatcher, HashSet ids, JSONObject json, long nowNanos) {
        super(dispatcher);
        this.ids = ids;
        this.json = json;
        this.nowNanos = nowNanos;
    }

    @Override
    public void dispatchResult(String s) {
        onResult(s);
    }

    public void onResult(String s) {
        handleResult(s);
    }

    public void handleResult(String s) {
        super.dispatchResult(s);
    }
}
