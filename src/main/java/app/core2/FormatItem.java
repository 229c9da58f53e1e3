package app.core2;

import android.os.SystemClock;

/** One timed item of an ad trace: begun when the step starts, then marked with its outcome and handed to the trace. */
public class FormatItem {
    public long startedAt;
    public boolean success;
    public String errorMessage;
    public int type;

    public void setType(int type) {
        this.type = type;
    }

    public void begin() {
        this.startedAt = SystemClock.elapsedRealtime();
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
